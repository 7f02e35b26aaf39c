package com.evveNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Result report, log file management, replay and idle logging (jobs J24 to J27). */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

	/** One packet of the .sdm record layout: length and id (little-endian), 8-byte time, payload. */
	static byte[] packet(int id, int length, int... ints) {
		byte[] p = new byte[length];
		p[0] = (byte) length; p[1] = (byte) (length >> 8);
		p[2] = (byte) id; p[3] = (byte) (id >> 8);
		p[6] = 0x10; // time
		for (int i = 0; i < ints.length; i += 2)
			for (int b = 0; b < 4; b++) p[12 + ints[i] + b] = (byte) (ints[i + 1] >> (8 * b));
		return p;
	}

	/** A ping test log as callTestPingAct writes it: plan, a reply (12 ms), a Wi-Fi row, a loss. */
	static byte[] pingLog() throws Exception {
		byte[] wifi = packet(0xD291, 232, 204, 54, 208, -61, 212, 2437, 216, 6);
		System.arraycopy("LabAP".getBytes(), 0, wifi, 12, 5);
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		out.write(packet(0xD261, 292));
		out.write(packet(0xD262, 408, 8, 2, 12, 12));
		out.write(wifi);
		out.write(packet(0xD262, 408, 8, 3));
		return out.toByteArray();
	}

	static File spot() {
		File dir = new File(Environment.getExternalStorageDirectory(), "SPOT-WiFi");
		dir.mkdirs();
		return dir;
	}

	static File writeLog(String name) throws Exception {
		File log = new File(spot(), name);
		try (FileOutputStream out = new FileOutputStream(log)) { out.write(pingLog()); }
		return log;
	}

	static void idle(int ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** Starts the app and shows the Result Report tab (24). */
	static FileList explorer(evveNex[] app) {
		evveNex activity = Robolectric.buildActivity(evveNex.class).setup().visible().get();
		if (app != null) app[0] = activity;
		activity.tabHost.setCurrentTab(24);
		FileExplorer explorer = (FileExplorer) activity.getCurrentActivity();
		LinearLayout frame = (LinearLayout) explorer.findViewById(R.id.LinearLayout01);
		return (FileList) frame.getChildAt(frame.getChildCount() - 1);
	}

	/** Taps the list row of a file; true when the file-control dialog opened. */
	static boolean tap(FileList list, String name) {
		AlertDialog before = dialog("Log File Control");
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i).toString().startsWith(name + "\n"))
				list.performItemClick(null, i, i);
		idle(10);
		return dialog("Log File Control") != before;
	}

	/** The last shown dialog with this title. */
	static AlertDialog dialog(String title) {
		AlertDialog found = null;
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))
				found = (AlertDialog) d;
		return found;
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle(10);
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void resultReportAnalysesTheLogIntoCsvExcelAndTheReportPages() throws Exception {
		TestHost.prepare();
		writeLog("rep.sdm");
		FileList list = explorer(null);

		assertTrue(tap(list, "rep.sdm"));
		list.resultReportButton.performClick();
		AlertDialog options = dialog("File Export");
		((CheckBox) shadowOf(options).getView().findViewById(R.id.report_excel)).setChecked(true);
		((CheckBox) shadowOf(options).getView().findViewById(R.id.report_excelfile)).setChecked(true);
		click(options, DialogInterface.BUTTON_POSITIVE);
		list.uploadThread.join(20000);
		idle(300);

		String csv = new String(Files.readAllBytes(new File(spot(), "rep.sdm.csv").toPath()));
		String[] rows = csv.split("\r\n");
		assertEquals(2, rows.length);
		assertTrue(rows[1], rows[1].endsWith(",0,Success, ,-61,6,,LabAP,,2437,,54"));
		try (FileInputStream in = new FileInputStream(new File(spot(), "rep.xls"))) {
			HSSFWorkbook book = new HSSFWorkbook(in);
			assertNotNull(book.getSheet("Plan"));
			String text = new org.apache.poi.hssf.extractor.ExcelExtractor(book).getText();
			assertTrue(text, text.contains("LabAP") && text.contains("Success"));
		}
		assertTrue(new File(spot(), "MapResultReport.txt").exists());

		Intent report = nextStarted();
		assertEquals(ReportTab.class.getName(), report.getComponent().getClassName());
		ReportTab tab = Robolectric.buildActivity(ReportTab.class, report).setup().get();
		assertEquals(7, tab.getTabHost().getTabWidget().getChildCount());
		assertTrue(tab.getCurrentActivity() instanceof ResultPie);
	}

	@Test
	public void logIsUploadedToTheDataServerMailedAndDeleted() throws Exception {
		TestHost.prepare();
		byte[] log = pingLog();
		writeLog("up.sdm");
		File home = Files.createTempDirectory("ftp").toFile();
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(0);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("sdm");
		user.setPassword("pw");
		user.setHomeDirectory(home.getPath());
		user.setAuthorities(java.util.Collections.singletonList(new WritePermission()));
		factory.getUserManager().save(user);
		FtpServer server = factory.createServer();
		server.start();
		try {
			globalDataPool pool = (globalDataPool) RuntimeEnvironment.getApplication();
			pool.setServerIp("127.0.0.1");
			pool.setServerPort(((org.apache.ftpserver.impl.DefaultFtpServer) server).getListener("default").getPort());
			pool.setServerUserId("sdm");
			pool.setServerPassword("pw");
			pool.setServerFolder("logs/day1");
			FileList list = explorer(null);

			assertTrue(tap(list, "up.sdm"));
			list.serverUploadButton.performClick();
			AlertDialog upload = dialog("FTP File Upload");
			assertEquals("logs/day1", ((EditText) shadowOf(upload).getView().findViewById(R.id.et_foldername)).getText().toString());
			click(upload, DialogInterface.BUTTON_POSITIVE);
			list.exportThread.join(20000);
			File sent = new File(home, "logs/day1/up.sdm");
			for (int i = 0; i < 150 && sent.length() < log.length; i++) Thread.sleep(100);
			assertArrayEquals(log, Files.readAllBytes(sent.toPath()));

			assertTrue(tap(list, "up.sdm"));
			list.mailSendButton.performClick();
			AlertDialog mail = dialog("Mail Address");
			((EditText) shadowOf(mail).getView().findViewById(R.id.et_mail_address)).setText("qa@example.com");
			click(mail, DialogInterface.BUTTON_POSITIVE);
			Intent chooser = nextStarted();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertArrayEquals(new String[] { "qa@example.com" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
			assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("(up.sdm)"));

			assertTrue(tap(list, "up.sdm"));
			list.deleteButton.performClick();
			assertFalse(new File(spot(), "up.sdm").exists());
			assertFalse(tap(list, "up.sdm"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void protectedFilesOpenNoControlDialogAndOnlySdmLogsAreReported() throws Exception {
		TestHost.prepare();
		new File(spot(), "SDMCallPlan.csv").createNewFile();
		new File(spot(), "table.csv").createNewFile();
		FileList list = explorer(null);

		assertFalse(tap(list, "SDMCallPlan.csv"));
		assertTrue(tap(list, "table.csv"));
		AlertDialog export = dialog("File Export");
		list.resultReportButton.performClick();
		assertEquals(export, dialog("File Export"));
		assertNull(list.uploadThread);
	}

	@Test
	public void idleLoggingWritesTheIdleLogUntilItsCloseIsConfirmed() throws Exception {
		TestHost.prepare();
		evveNex[] app = new evveNex[1];
		explorer(app);
		globalDataPool pool = (globalDataPool) RuntimeEnvironment.getApplication();

		evveNex.startIdleLogging(app[0]);
		Thread logger = app[0].idleLoggingThread;
		File log = new File(pool.logFilePath);
		for (int i = 0; i < 100 && log.length() == 0; i++) Thread.sleep(100);
		assertEquals(0x1014, java.nio.ByteBuffer.wrap(Files.readAllBytes(log.toPath())).order(java.nio.ByteOrder.LITTLE_ENDIAN).getShort(2));

		app[0].confirmIdleLoggingClose();
		click(dialog("Idle Logging Close"), DialogInterface.BUTTON_POSITIVE);
		assertFalse(pool.isIdleLogging());
		logger.join(3000);
		assertFalse(logger.isAlive());
	}

}
