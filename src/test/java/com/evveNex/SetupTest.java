package com.evveNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {
	static final String UDID = "350000000000001";
	static final byte[] TEAM_CODES = "012034056\n".getBytes();

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	static evveNex startApp() {
		TelephonyManager tel = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tel).setDeviceId(UDID);
		return Robolectric.buildActivity(evveNex.class).setup().visible().get();
	}

	/** A restart: a new process, whose pool starts with its defaults, starts the launcher on the same
	 * SD card. */
	static evveNex restart() {
		globalDataPool pool = new globalDataPool();
		ReflectionHelpers.callInstanceMethod(Application.class, pool, "attach",
				ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
		RuntimeEnvironment.application = pool;
		pool.onCreate();
		return startApp();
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

	/** The newest showing alert whose message or title holds text, waiting up to 10 s. */
	static AlertDialog dialog(String text) throws InterruptedException {
		AlertDialog[] found = new AlertDialog[1];
		TestHost.until(() -> (found[0] = shown(text)) != null);
		if (found[0] == null)
			throw new AssertionError("no dialog showing " + text);
		return found[0];
	}

	static AlertDialog shown(String text) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int d = shown.size() - 1; d >= 0; d--)
			if (shown.get(d) instanceof AlertDialog && shown.get(d).isShowing()) {
				AlertDialog a = (AlertDialog) shown.get(d);
				if ((shadowOf(a).getMessage() + "|" + shadowOf(a).getTitle()).contains(text))
					return a;
			}
		return null;
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle(10);
	}

	/** Taps item pos of a list dialog. */
	static void item(AlertDialog dialog, int pos) {
		dialog.getListView().performItemClick(null, pos, pos);
		idle(10);
	}

	/** Opens the right menu (btn_menu_config) and taps its item. */
	static void rightMenu(evveNex app, int item) {
		app.findViewById(R.id.btn_menu_config).performClick();
		TestHost.tap((GridView) app.findViewById(R.id.gv_right_main_menu), item);
	}

	static boolean onTab(evveNex app, int tab) throws InterruptedException {
		return TestHost.until(() -> app.tabHost.getCurrentTab() == tab);
	}

	/** A site file as the server keeps it: the phone's UDID line, then the Excel workbook: the kind,
	 * the column titles, a row per site. */
	static byte[] siteFile(String udid, int kind, String[]... rows) throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		wb.createSheet().createRow(0).createCell(0).setCellValue(kind);
		for (int r = 0; r < rows.length; r++) {
			HSSFRow row = wb.getSheetAt(0).createRow(r + 1);
			for (int c = 0; c < rows[r].length; c++)
				if (rows[r][c] != null)
					row.createCell(c).setCellValue(rows[r][c]);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write((udid + "\r\n").getBytes(StandardCharsets.US_ASCII));
		wb.write(out);
		return out.toByteArray();
	}

	/** A row of the site lists' layout: name, latitude, longitude, then the AP table's columns up to the
	 * BSSID (64; the AP's name at 6); the columns after it are left out. */
	static String[] site(String name, String latitude, String longitude, String bssid) {
		String[] row = new String[65];
		for (int c = 3; c < 64; c++)
			row[c] = "t" + c;
		row[0] = row[6] = name;
		row[1] = latitude;
		row[2] = longitude;
		row[64] = bssid;
		return row;
	}

	static File sd(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** The FTP server's folder with files under BS_DATA (name, bytes, name, bytes...). */
	File home(Object... files) throws Exception {
		File home = tmp.newFolder("ftp");
		new File(home, "BS_DATA").mkdirs();
		for (int i = 0; i < files.length; i += 2) {
			File file = new File(home, "BS_DATA/" + files[i]);
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), (byte[]) files[i + 1]);
		}
		return home;
	}

	/** An FTP server on this machine, named in the Upload Server settings; a RETR of a name ending
	 * in hold waits until the test counts the latch down (10 s at most). */
	FtpServer ftpServer(File home, String hold, CountDownLatch latch) throws Exception {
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
		factory.setFtplets(new HashMap<>(java.util.Collections.singletonMap("hold", new DefaultFtplet() {
			@Override
			public FtpletResult beforeCommand(FtpSession session, FtpRequest request) {
				if ("RETR".equals(request.getCommand()) && request.getArgument().endsWith(hold))
					try {
						latch.await(10, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				return FtpletResult.DEFAULT;
			}
		})));
		FtpServer server = factory.createServer();
		server.start();
		int port = ((org.apache.ftpserver.impl.DefaultFtpServer) server).getListener("default").getPort();
		sd("SPOT-WiFi/Plan/FTPServer").mkdirs();
		Files.write(sd("SPOT-WiFi/Plan/FTPServer/ServerPlan.txt").toPath(),
				("SERVER,1,127.0.0.1," + port + ",q1,pw,BS,\r\n").getBytes());
		return server;
	}

	/** Option Setup -> 시설정보 다운 -> the download menu's item. */
	static void siteMenu(evveNex app, int item) throws InterruptedException {
		rightMenu(app, 5);
		click(dialog("Option Setup"), DialogInterface.BUTTON_NEUTRAL);
		item(dialog("시설정보 다운"), item);
	}

	// Option Setup -> 시설정보 다운 -> current place (no address here: the kind is picked by hand)
	// -> team code -> download -> Loading; a file made for another phone is refused. Then the Wi-Fi
	// table's site lookup shows the downloaded AP's record and the map's LTE layer the
	// downloaded sites within the radius (30 km).
	@Test
	public void siteFilesAreDownloadedAndLoadedIntoTheListsTheirScreensRead() throws Exception {
		TestHost.prepare();
		String[] titles = site("name", "latitude", "longitude", "BSSID");
		File home = home("TeamCode.txt", TEAM_CODES,
				"0/seoul.bin", siteFile(UDID, 0, titles, site("BTS-SEOUL", "37.56", "126.97", " "), site("BTS-BUSAN", "35.1", "129.04", " ")),
				"10/seoul.bin", siteFile(UDID, 10, titles, site("CAFE-AP", "37.56", "126.97", "001122334466")),
				"5/busan.bin", siteFile("359999999999999", 5, titles, site("NB-BUSAN", "35.1", "129.04", " ")));
		FtpServer server = ftpServer(home, "-", new CountDownLatch(0));
		try {
			shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(UDID);
			evveNex app = RfWifiTest.start(); // on Wi-Fi, the AP cafe (00:11:22:33:44:66) around
			for (int kind : new int[] { 0, 10, 5 }) {
				siteMenu(app, 0);
				AlertDialog pick = dialog("No get location address.");
				((Spinner) pick.findViewById(R.id.sp_input_network)).setSelection(kind);
				idle(100);
				click(pick, DialogInterface.BUTTON_POSITIVE);
				click(dialog("Loading 하시겠습니까"), DialogInterface.BUTTON_POSITIVE);
				assertTrue(TestHost.until(() -> ((menu_setup2) menu_setup2.instance).handlerThread == null && app.dataPool.hasLayerData(kind)));
			}
			assertNotNull(dialog("Phone UDID and file UDID not same"));
			assertEquals(0, app.dataPool.getWcdmaBtsList().size());
			assertFalse("the downloaded files are deleted after loading", sd("SPOT-WiFi/BS_DATA/0/seoul.bin").exists());

			viewWIFIInfoAct table = RfWifiTest.press(app, ((viewGraphAct) app.getCurrentActivity()).prevButton, 11);
			assertTrue(TestHost.until(() -> RfWifiTest.cell(table.infoList, 0, "ItemList").startsWith("cafe")));
			RfWifiTest.choose((android.widget.ListView) table.findViewById(R.id.ListViewNeigList), 0, 2); // AP Table Info
			MapCustomDialog record = (MapCustomDialog) ShadowDialog.getLatestDialog();
			assertEquals("CAFE-AP 26 BSSID=001122334466", record.titleView.getText() + " " + table.list.size() + " "
					+ RfWifiTest.cell(table.list, 23, "ItemList") + "=" + RfWifiTest.cell(table.list, 23, "ItemValue"));

			MapsTest.menu(app, R.id.btn_slide_menu, R.id.gv_left_main_menu, 2); // Map
			assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 3));
			viewMapGoogleAct map = (viewMapGoogleAct) app.getCurrentActivity();
			MapsTest.fix(37.5665, 126.978);
			assertTrue(TestHost.until(() -> map.latitude == 37.5665));
			map.lteLoadButton.performClick();
			shadowOf(MapsTest.latest()).clickOnItem(0); // 1. LTE 기지국
			MapsTest.click(MapsTest.latest(), DialogInterface.BUTTON_POSITIVE);
			assertEquals("BTS-BUSAN is some 325 km away", 1, MapsTest.siteMarkers(map, 0));
		} finally {
			server.stop();
		}
	}

	// Download only: 다운받을 네트워크 -> kinds (several) -> 다운로드 -> the team-code check (no code on
	// the server yet: Retry) -> each file is fetched off the main thread, the progress naming it; a
	// file gone from the server by its turn is skipped.
	@Test
	public void networkChoiceDownloadsEveryCheckedKindShowingEachFile() throws Exception {
		TestHost.prepare();
		File home = home("0/seoul.bin", siteFile(UDID, 0), "4/femto.bin", siteFile(UDID, 4), "4/gone.bin", siteFile(UDID, 4));
		CountDownLatch release = new CountDownLatch(1);
		FtpServer server = ftpServer(home, "femto.bin", release);
		try {
			evveNex app = startApp();
			siteMenu(app, 1);
			item(dialog("다운받을 네트워크를 선택하세요!"), 0);
			AlertDialog kinds = dialog("LTE");
			item(kinds, 0);
			item(kinds, 4);
			click(kinds, DialogInterface.BUTTON_POSITIVE);
			AlertDialog check = dialog("팀코드를 확인하지 못했습니다");
			Files.write(new File(home, "BS_DATA/TeamCode.txt").toPath(), TEAM_CODES);
			click(check, DialogInterface.BUTTON_POSITIVE);
			// The second file is held on the server: the screen runs on and names it.
			menu_setup2 setup = (menu_setup2) menu_setup2.instance;
			assertTrue(TestHost.until(() -> setup.ftpLoginDialog != null
					&& String.valueOf(shadowOf(setup.ftpLoginDialog).getMessage()).startsWith("(2 / 3)")));
			assertFalse("still coming", sd("SPOT-WiFi/BS_DATA/4/femto.bin").exists());
			Files.delete(new File(home, "BS_DATA/4/gone.bin").toPath());
			release.countDown();
			assertNotNull(dialog("시설정보 다운이 완료 되었습니다"));
			assertArrayEquals(Files.readAllBytes(new File(home, "BS_DATA/4/femto.bin").toPath()),
					Files.readAllBytes(sd("SPOT-WiFi/BS_DATA/4/femto.bin").toPath()));
			assertTrue(sd("SPOT-WiFi/BS_DATA/0/seoul.bin").isFile());
			assertEquals("downloaded only", 0, app.dataPool.getLteBtsList().size());
		} finally {
			server.stop();
		}
	}

	// 시설정보 다운 -> 팀코드 요청, then 팀 변경: team_name_change opens with the server's team code;
	// each organisation level chosen asks for the next; Request sends this phone's choice to the team
	// server (here on this machine). Without a team code nothing opens.
	@Test
	public void teamCodeRequestAndTeamChangeSendTheChosenTeam() throws Exception {
		TestHost.prepare();
		File home = home();
		List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", ex -> {
			// An organisation's code is its parent's code and A or B.
			String uri = ex.getRequestURI().toString(), up = uri.replaceAll(".*orgOrderCode=|.*office.sdm", "");
			asked.add(uri);
			byte[] body = (uri.contains("changeUserTeamInfo") ? "{\"statusCode\":\"200\",\"status\":\"SUCCESS\"}"
					: String.format("{\"data\":[{\"orgName\":\"%sA\",\"orgOrderCode\":\"%<sA\"},"
					+ "{\"orgName\":\"%<sB\",\"orgOrderCode\":\"%<sB\"}]}", up)).getBytes();
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		http.start();
		FtpServer server = ftpServer(home, "-", new CountDownLatch(0));
		try {
			evveNex app = startApp();
			System.setProperty("evveNex.dataServer", "127.0.0.1:" + http.getAddress().getPort());
			while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
				; // the start's own
			siteMenu(app, 3);
			click(dialog("팀코드를 확인하지 못했습니다."), DialogInterface.BUTTON_POSITIVE);
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

			Files.write(new File(home, "BS_DATA/TeamCode.txt").toPath(), TEAM_CODES);
			siteMenu(app, 2);
			click(dialog("팀코드 요청이 완료되었습니다.!"), DialogInterface.BUTTON_POSITIVE);
			int[][] choices = { { 1, 0, 1 }, { 0, 1, 0 } };
			for (int[] choice : choices) {
				siteMenu(app, 3);
				Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				assertEquals("012034056", started.getStringExtra("teamCode"));
				team_name_change team = Robolectric.buildActivity(team_name_change.class, started).setup().visible().get();
				for (int level = 0; level < 3; level++) {
					team.mS1[level].setSelection(choice[level]);
					idle(100);
				}
				team.findViewById(R.id.btn_request).performClick();
				idle(100);
				String code = "";
				for (int level : choice)
					code += level == 0 ? "A" : "B";
				assertTrue(asked.toString(), asked.get(asked.size() - 1).endsWith("?deviceId=" + UDID + "&teamCode=" + code));
				click(dialog("\uacf5"), DialogInterface.BUTTON_POSITIVE);
				assertTrue(team.isFinishing());
			}
		} finally {
			System.setProperty("evveNex.dataServer", "127.0.0.1");
			server.stop();
			http.stop(0);
		}
	}

	// Upload Server (R-menu 0 -> tab 12): Plan Open reads the saved plan back over a typed IP; the
	// typed server IP and port are saved in its plan file when the screen is left.
	@Test
	public void uploadServerSetupSavesItsPlan() throws Exception {
		TestHost.prepare();
		sd("SPOT-WiFi/Plan/FTPServer").mkdirs();
		Files.write(sd("SPOT-WiFi/Plan/FTPServer/ServerPlan.txt").toPath(), "SERVER,1,127.0.0.3,21,q1,pw,BS,\r\n".getBytes());
		evveNex app = startApp();
		rightMenu(app, 0);
		assertTrue(onTab(app, 12));
		// A blank port is refused and the typed port then taken.
		String[][] inputs = { { "Server IP", "127.0.0.9" }, { "Server IP", "127.0.0.2" }, { "Port num", "" }, { "Port num", "2121" } };
		for (int i = 0; i < inputs.length; i++) {
			TestHost.tap(((menuServerSetup) app.getCurrentActivity()).getExpandableListView(), 1 + Math.min(Math.max(i - 1, 0), 1));
			AlertDialog edit = dialog(inputs[i][0]);
			((TextView) edit.findViewById(R.id.input_edit)).setText(inputs[i][1]);
			click(edit, DialogInterface.BUTTON_POSITIVE);
			if (i == 0) {
				app.getCurrentActivity().findViewById(R.id.btn_planOpen).performClick();
				assertEquals("127.0.0.3", app.dataPool.getServerIp());
			}
		}
		rightMenu(app, 2);
		assertTrue(onTab(app, 22));
		String plan = read(sd("SPOT-WiFi/Plan/FTPServer/ServerPlan.txt"));
		assertTrue(plan, plan.startsWith("SERVER,") && plan.contains(",127.0.0.2,2121,"));
		assertEquals("127.0.0.2", restart().dataPool.getServerIp()); // read from the plan at start
	}

	// Wi-Fi Setup (R-menu 3): the RSSI level (max above min, or a warning) and the SSID list (item 6,
	// tab 42) go to the level file in the lines the app reads at start, and come back after a restart.
	@Test
	public void wifiSetupSavesTheLevelFileTheAppReadsAtStart() throws Exception {
		TestHost.prepare();
		evveNex app = startApp();
		rightMenu(app, 3);
		item(dialog("Wi-Fi Setup"), 0);
		AlertDialog rssi = dialog("RSSI Level Setup");
		((EditText) rssi.findViewById(R.id.input_edit1)).setText("-40");
		((EditText) rssi.findViewById(R.id.input_edit2)).setText("-80");
		click(rssi, DialogInterface.BUTTON_POSITIVE);
		click(dialog("RSSI Level maximum value have to big than minimum"), DialogInterface.BUTTON_POSITIVE);
		rightMenu(app, 3);
		item(dialog("Wi-Fi Setup"), 0);
		rssi = dialog("RSSI Level Setup");
		((EditText) rssi.findViewById(R.id.input_edit1)).setText("-80");
		((EditText) rssi.findViewById(R.id.input_edit2)).setText("-40");
		click(rssi, DialogInterface.BUTTON_POSITIVE);
		File level = new File(app.dataPool.getWifiLevelPath());
		assertEquals("WiFiLevel,-80,-40,\r\nScanTime,0,\r\nScanSSID,,,,,,,\r\nWiFiOption,0,\r\n", read(level));

		rightMenu(app, 3);
		item(dialog("Wi-Fi Setup"), 5);
		assertTrue(onTab(app, 42));
		((EditText) app.getCurrentActivity().findViewById(R.id.ed_input_edit1)).setText("Office");
		((EditText) app.getCurrentActivity().findViewById(R.id.ed_input_edit2)).setText("Lab");
		rightMenu(app, 0); // leaving the list saves it
		assertTrue(onTab(app, 12));
		assertEquals("WiFiLevel,-80,-40,\r\nScanTime,0,\r\nScanSSID,Office,Lab,,,,,\r\nWiFiOption,0,\r\n", read(level));

		app = restart(); // which reads the file
		assertEquals(-80, app.dataPool.getMinRssi());
		assertEquals("Lab", app.dataPool.getSsidFilter(1));
	}

	// Option Setup (R-menu 5): the voice speech box is saved in the option file as the app reads it
	// at start, and shows as saved after a restart.
	@Test
	public void optionSetupIsSavedAndReadBackAtStart() throws Exception {
		TestHost.prepare();
		evveNex app = startApp();
		for (boolean on : new boolean[] { true, false }) {
			rightMenu(app, 5);
			AlertDialog option = dialog("Option Setup");
			((CheckBox) option.findViewById(R.id.cb_voice_speech_onoff)).setChecked(on);
			click(option, DialogInterface.BUTTON_POSITIVE);
			String saved = read(new File(app.dataPool.getPharosOptionPath()));
			assertEquals("Scan,1,\r\nOption,1,1.0,\r\nVoiceSpeech," + (on ? 1 : 0) + ",\r\n", saved);
			app = restart();
			rightMenu(app, 5);
			option = dialog("Option Setup");
			assertEquals(on, ((CheckBox) option.findViewById(R.id.cb_voice_speech_onoff)).isChecked());
			click(option, DialogInterface.BUTTON_NEGATIVE);
		}
	}

	// Options "Version Upgrade List" shows raw/upgradelist up to EOS.
	@Test
	public void versionUpgradeListShows() throws Exception {
		TestHost.prepare();
		evveNex app = startApp();
		shadowOf((android.app.Activity) app).clickMenuItem(2);
		AlertDialog list = dialog("[ Version Upgrade List ]");
		String text = ((TextView) ((android.view.ViewGroup) shadowOf(list).getView()).getChildAt(0)).getText().toString();
		assertTrue(text, text.startsWith(">> Version 1.0") && !text.contains("EOS"));
		click(list, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(list.isShowing());
	}

	// Back key -> "exit?" -> Yes ends the process; options Quit -> Yes -> GPS still on -> Yes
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
