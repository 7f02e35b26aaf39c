package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {
	static final String UDID = "350000000000001";

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	static evveNex startApp() {
		TelephonyManager tel = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tel).setDeviceId(UDID);
		return Robolectric.buildActivity(evveNex.class).setup().visible().get();
	}

	static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** Waits (the app's tab thread runs in real time) until the launcher shows tab n. */
	static void waitTab(evveNex app, int n) throws InterruptedException {
		for (int i = 0; i < 300 && app.tabHost.getCurrentTab() != n; i++) {
			Thread.sleep(20);
			idle(100);
		}
		assertEquals(n, app.tabHost.getCurrentTab());
	}

	/** The newest showing alert whose message or title holds text, after idling up to ~6 s. */
	static AlertDialog dialog(String text) {
		for (int i = 0; i < 120; i++) {
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			for (int d = shown.size() - 1; d >= 0; d--)
				if (shown.get(d) instanceof AlertDialog && shown.get(d).isShowing()) {
					AlertDialog a = (AlertDialog) shown.get(d);
					if ((shadowOf(a).getMessage() + "|" + shadowOf(a).getTitle()).contains(text))
						return a;
				}
			idle(50);
		}
		throw new AssertionError("no dialog showing " + text);
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle(10);
	}

	/** A site file as the server keeps it: the phone's UDID line, then the Excel workbook. */
	static byte[] siteFile(String udid, int kind, String site) throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		wb.createSheet().createRow(0).createCell(0).setCellValue(kind);
		HSSFRow row = wb.getSheetAt(0).createRow(1);
		row.createCell(0).setCellValue(site);
		row.createCell(1).setCellValue(37.5);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write((udid + "\r\n").getBytes(StandardCharsets.US_ASCII));
		wb.write(out);
		return out.toByteArray();
	}

	static File sd(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	FtpServer ftpServer(File home) throws Exception {
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(0);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("q1");
		user.setPassword("pw");
		user.setHomeDirectory(home.getPath());
		user.setAuthorities(java.util.Collections.singletonList(new WritePermission()));
		factory.getUserManager().save(user);
		FtpServer server = factory.createServer();
		server.start();
		return server;
	}

	/** Waits for the app's Excel loading thread (it really sleeps). */
	static void join(menu_setup2 setup) throws InterruptedException {
		Thread loader = setup.handlerThread;
		if (loader != null)
			loader.join(10000);
		idle(100);
	}

	static int port(FtpServer server) {
		return ((org.apache.ftpserver.impl.DefaultFtpServer) server).getListener("default").getPort();
	}

	// J17: Option Setup -> "시설정보 다운" -> network -> team codes and files from the Upload Server over FTP -> Loading.
	@Test
	public void siteDataIsDownloadedFromTheUploadServerAndLoaded() throws Exception {
		TestHost.prepare();
		File home = tmp.newFolder("ftp");
		new File(home, "BS_DATA/0").mkdirs();
		Files.write(new File(home, "BS_DATA/TeamCode.txt").toPath(), "012034056\n".getBytes());
		Files.write(new File(home, "BS_DATA/0/seoul.bin").toPath(), siteFile(UDID, 0, "BTS-SEOUL"));
		FtpServer server = ftpServer(home);
		try {
			// The Upload Server settings (its plan file) name the FTP server.
			sd("SPOT-WiFi/Plan/FTPServer").mkdirs();
			Files.write(sd("SPOT-WiFi/Plan/FTPServer/ServerPlan.txt").toPath(),
					("SERVER,1,127.0.0.1," + port(server) + ",q1,pw,BS,\r\n").getBytes());
			evveNex app = startApp();
			app.dataPool.setNextMode(12);
			waitTab(app, 12);
			menu_setup2 setup = (menu_setup2) menu_setup2.instance;
			assertEquals("127.0.0.1", setup.appData.getServerIp());

			setup.onMenuSelected(5);
			click(dialog("Option Setup"), DialogInterface.BUTTON_NEUTRAL);
			idle(1200);
			// No address for this place: pick the network by hand (first: LTE 기지국).
			click(dialog("No get location address."), DialogInterface.BUTTON_POSITIVE);
			click(dialog("Loading 하시겠습니까"), DialogInterface.BUTTON_POSITIVE);
			assertTrue(sd("SPOT-WiFi/BS_DATA/0/seoul.bin").isFile());
			idle(200);
			join(setup);
			idle(100);

			List sites = setup.appData.getLteBtsList();
			assertEquals(1, sites.size());
			assertEquals("BTS-SEOUL", ((List) sites.get(0)).get(0));
			assertFalse("the downloaded file is deleted after loading", sd("SPOT-WiFi/BS_DATA/0/seoul.bin").exists());
		} finally {
			server.stop();
		}
	}

	// J20: Upload Server (R-menu 0 -> tab 12): the edited server IP is saved in its plan file.
	@Test
	public void uploadServerSetupSavesItsPlan() throws Exception {
		TestHost.prepare();
		evveNex app = startApp();
		((menu_setup2) menu_setup2.instance).onMenuSelected(0);
		waitTab(app, 12);
		menuServerSetup server = (menuServerSetup) app.getCurrentActivity();
		// As Activity.showDialog does on a phone: create, show, then prepare (Robolectric's showDialog
		// prepares before the dialog is created).
		AlertDialog edit = (AlertDialog) server.onCreateDialog(0);
		edit.show();
		server.onPrepareDialog(0, edit);
		((TextView) edit.findViewById(R.id.input_edit)).setText("127.0.0.2");
		click(edit, DialogInterface.BUTTON_POSITIVE);
		app.dataPool.setNextMode(20);
		waitTab(app, 20);
		String plan = new String(Files.readAllBytes(sd("SPOT-WiFi/Plan/FTPServer/ServerPlan.txt").toPath()));
		assertTrue(plan, plan.startsWith("SERVER,") && plan.contains(",127.0.0.2,"));
	}

	// J21: Option Setup (R-menu 5): the voice speech choice is kept and written to the option file.
	@Test
	public void optionSetupSavesTheOptionFile() throws Exception {
		TestHost.prepare();
		evveNex app = startApp();
		menu_setup2 setup = (menu_setup2) menu_setup2.instance;
		setup.onMenuSelected(5);
		AlertDialog option = dialog("Option Setup");
		((CheckBox) option.findViewById(R.id.cb_voice_speech_onoff)).setChecked(true);
		click(option, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, app.dataPool.getVoiceSpeech());
		String saved = new String(Files.readAllBytes(new File(app.dataPool.getPharosOptionPath()).toPath()));
		assertTrue(saved, saved.contains("VoiceSpeech,1,"));
	}
	// J22: team_name_change (started with userName/teamCode): org levels and the change request go to
	// the servers the code names, reached here only through a proxy on this machine.
	@Test
	public void teamChangeRequestsTheChosenTeamForThisPhone() throws Exception {
		TestHost.prepare();
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(UDID);
		List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
		HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		proxy.createContext("/", ex -> {
			String uri = ex.getRequestURI().toString();
			asked.add(uri);
			String q = String.valueOf(ex.getRequestURI().getQuery());
			byte[] body = (uri.contains("changeUserTeamInfo") ? "{\"statusCode\":\"200\",\"status\":\"SUCCESS\"}"
					: "{\"data\":[{\"orgName\":\"Org " + q + "\",\"orgOrderCode\":\"C" + q.length() + "\"}]}").getBytes();
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		proxy.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + proxy.getAddress().getPort());
		try {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), team_name_change.class)
					.putExtra("userName", "Hong").putExtra("teamCode", "012034056");
			team_name_change team = Robolectric.buildActivity(team_name_change.class, intent).setup().visible().get();
			idle(200);
			assertEquals("Hong", team.mE1.getText().toString());
			assertEquals(34, team.nTeamCode2);
			assertEquals("Org null", team.mS1[0].getSelectedItem());
			team.loadOrganizations(1, 0);
			team.loadOrganizations(2, 0);
			assertEquals("Org orgOrderCode=C15", team.mS1[2].getAdapter().getItem(0));
			team.findViewById(R.id.btn_request).performClick();
			idle(100);
			assertTrue(asked.toString(), asked.get(asked.size() - 1).endsWith("changeUserTeamInfo.sdm?deviceId=" + UDID + "&teamCode=C16"));
			click(dialog("\uacf5"), DialogInterface.BUTTON_POSITIVE);
			assertTrue(team.isFinishing());
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			proxy.stop(0);
		}
	}

	// J28: options "Version Upgrade List" shows raw/upgradelist up to EOS; help is tab 45.
	@Test
	public void versionUpgradeListAndHelpShow() throws Exception {
		TestHost.prepare();
		evveNex app = startApp();
		shadowOf((android.app.Activity) app).clickMenuItem(2);
		AlertDialog list = dialog("[ Version Upgrade List ]");
		String text = ((TextView) ((android.view.ViewGroup) shadowOf(list).getView()).getChildAt(0)).getText().toString();
		assertTrue(text, text.startsWith(">> Version 1.0") && !text.contains("EOS"));
		click(list, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(list.isShowing());
		app.dataPool.setNextMode(45);
		waitTab(app, 45);
		assertTrue(app.getCurrentActivity() instanceof viewHelpAct);
	}

	// J29: back key -> "exit?" -> Yes ends the process; options Quit -> Yes -> GPS still on -> Yes
	// opens the location settings and closes.
	@Test
	public void backKeyAndQuitExit() throws Exception {
		TestHost.prepare();
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "gps,network");
		evveNex app = startApp();
		app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(dialog(app.getString(R.string.alert_2)), DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

		shadowOf((android.app.Activity) app).clickMenuItem(4);
		click(dialog("Do you want to quit?"), DialogInterface.BUTTON_POSITIVE);
		click(dialog("GPS is turned on."), DialogInterface.BUTTON_POSITIVE);
		Intent settings = shadowOf((android.app.Activity) app).getNextStartedActivity();
		while (settings != null && !Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(settings.getAction()))
			settings = shadowOf((android.app.Activity) app).getNextStartedActivity();
		assertNotNull(settings);
		assertTrue(app.isFinishing());
	}
}
