package com.evveNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.apache.ftpserver.FtpServer;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Result report and log file management, from the launcher's right menu. */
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

	/** A serving Wi-Fi record (0xD291). */
	static byte[] wifi(String ssid, String bssid, int rssi, int frequency, int channel) {
		byte[] p = packet(0xD291, 232, 204, 54, 208, rssi, 212, frequency, 216, channel);
		System.arraycopy(ssid.getBytes(), 0, p, 12, ssid.length());
		System.arraycopy(bssid.getBytes(), 0, p, 140, bssid.length());
		return p;
	}

	/** A ping test log as callTestPingAct writes it: plan, replies of 12 and 20 ms, a Wi-Fi row, a reply of 31 ms, a loss. */
	static byte[] pingLog() throws Exception {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		out.write(packet(0xD261, 292));
		out.write(packet(0xD262, 408, 8, 2, 12, 12));
		out.write(packet(0xD262, 408, 8, 2, 12, 20));
		out.write(wifi("LabAP", "00:11:22:33:44:55", -61, 2437, 6));
		out.write(packet(0xD262, 408, 8, 2, 12, 31));
		out.write(packet(0xD262, 408, 8, 3));
		return out.toByteArray();
	}

	static File spot() {
		File dir = new File(Environment.getExternalStorageDirectory(), "SPOT-WiFi");
		dir.mkdirs();
		return dir;
	}

	static File writeLog(String name, byte[]... packets) throws Exception {
		File log = new File(spot(), name);
		try (FileOutputStream out = new FileOutputStream(log)) {
			for (byte[] p : packets) out.write(p);
		}
		return log;
	}

	static void idle(int ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** Starts the app and taps the right menu's "Result Report": the log list of tab 24. */
	static FileList explorer(evveNex app) throws Exception {
		app.findViewById(R.id.btn_menu_config).performClick();
		idle(500);
		TestHost.tap((GridView) app.findViewById(R.id.gv_right_main_menu), 1);
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 24));
		LinearLayout frame = (LinearLayout) app.getCurrentActivity().findViewById(R.id.LinearLayout01);
		return (FileList) frame.getChildAt(frame.getChildCount() - 1);
	}

	/** A finger's tap on the row that starts with name, scrolled into view first. */
	static void tapRow(android.widget.AbsListView list, String name) {
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i).toString().startsWith(name)) {
				if (i > list.getLastVisiblePosition()) {
					list.setSelection(i);
					idle(100);
				}
				TestHost.tap(list, i);
				break;
			}
		idle(200);
	}

	/** Taps the list row of a file or folder; true when the file-control dialog opened. */
	static boolean tap(FileList list, String name) {
		AlertDialog before = dialog("Log File Control");
		tapRow(list, name);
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

	/** Taps the log, "Result Report", ticks CSV and XLS, OK; returns the report the analysis started. */
	static ReportTab report(FileList list, String name) throws Exception {
		assertTrue(tap(list, name));
		list.resultReportButton.performClick();
		AlertDialog options = dialog("File Export");
		((CheckBox) shadowOf(options).getView().findViewById(R.id.report_excel)).setChecked(true);
		((CheckBox) shadowOf(options).getView().findViewById(R.id.report_excelfile)).setChecked(true);
		click(options, DialogInterface.BUTTON_POSITIVE);
		list.uploadThread.join(20000);
		idle(300);
		Intent started = nextStarted();
		assertEquals(ReportTab.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(ReportTab.class, started).setup().visible().get();
	}

	/** Taps the report's tab, then its Capture button; returns the page. */
	static android.app.Activity page(ReportTab report, int tab) throws Exception {
		report.getTabHost().getTabWidget().getChildAt(tab).performClick();
		for (int i = 0; i < 10; i++) { // a page's figures come from its background thread through its handler
			Thread.sleep(50);
			idle(150);
		}
		android.app.Activity page = report.getCurrentActivity();
		page.findViewById(R.id.btn_capture).performClick();
		return page;
	}

	/** The Avg column of the Info sheet's row with this label. */
	static double average(HSSFWorkbook book, String label) {
		return info(book, label, 4);
	}

	/** A column of the Info sheet's row with this label: 2 Min, 3 Max, 4 Avg. */
	static double info(HSSFWorkbook book, String label, int column) {
		for (Row row : book.getSheet("Info"))
			if (row.getCell(1) != null && label.equals(row.getCell(1).toString()))
				return row.getCell(column).getNumericCellValue();
		throw new AssertionError(label);
	}

	/** The markers the report's map draws. */
	static int markers(ResultMap map) {
		return ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.callInstanceMethod(map.map, "markers")).size();
	}

	/** The drawable of the report map's n-th marker: its row's legend colour. */
	static int icon(ResultMap map, int n) {
		java.util.List<?> drawn = org.robolectric.util.ReflectionHelpers.callInstanceMethod(map.map, "markers");
		return ((com.google.android.gms.maps.model.Marker) drawn.get(n)).options.icon.resourceId;
	}

	/**
	 * The report's Map of a test's own log by RSSI, then by Throughput (the spinner's third
	 * parameter): each time every row and event is drawn. Returns the throughput markers' icons.
	 */
	static java.util.Set<Integer> throughputMap(ReportTab report) throws Exception {
		ResultMap map = (ResultMap) page(report, 2);
		int drawn = markers(map);
		assertTrue(drawn > 0);
		map.parameterSpinner.setSelection(2);
		for (int i = 0; i < 10; i++) { // the listener waits 500 ms, then the map redraws
			Thread.sleep(50);
			idle(150);
		}
		assertEquals(2, map.selectedParameter);
		assertEquals(drawn, markers(map));
		java.util.Set<Integer> icons = new java.util.HashSet<>();
		for (int i = 0; i < drawn; i++) icons.add(icon(map, i));
		return icons;
	}

	/** True when a throughput marker lies above the lowest band (circle_black, below 100 kbps). */
	static boolean aboveLowest(java.util.Set<Integer> icons) {
		return icons.contains(R.drawable.circle_red) || icons.contains(R.drawable.circle_yellow) || icons.contains(R.drawable.circle_green)
				|| icons.contains(R.drawable.circle_sky) || icons.contains(R.drawable.circle_blue) || icons.contains(R.drawable.circle_purple);
	}

	static long size(String folder, String log, String capture) {
		return new File(folder + "/Capture/" + log + "/" + capture).length();
	}

	@Test
	public void eachLogsReportShowsItsOwnFiguresOnEveryPageAndInItsFiles() throws Exception {
		TestHost.prepare();
		writeLog("ping.sdm", pingLog());
		byte[] http = packet(0xD241, 12 + 7700, 4, 3);
		System.arraycopy("http://127.0.0.1/".getBytes(), 0, http, 12 + 20, 17);
		writeLog("speed.sdm", http, wifi("Lab5", "00:aa:bb:cc:dd:ee", -50, 5180, 36), wifi("Lab5", "00:aa:bb:cc:dd:ee", -70, 5180, 36));
		new File(spot(), "table.csv").createNewFile();
		evveNex app = Robolectric.buildActivity(evveNex.class).setup().visible().get();
		FileList list = explorer(app);
		String data = spot().getPath(); // the captures' folder

		ReportTab ping = report(list, "ping.sdm");
		assertEquals("Call Kind : Ping", ((ResultPlan) page(ping, 1)).kindView.getText().toString());
		assertTrue(size(data, "ping", "ReportPlan.jpeg") > 0);
		ResultMap map = (ResultMap) page(ping, 2); // three replies and a loss
		assertEquals(" 3 1", map.succCountView.getText() + "" + map.timeoutCountView.getText());
		assertTrue(TestHost.until(() -> markers(map) == 5)); // the Wi-Fi row's point and the four events'
		assertTrue(size(data, "ping", "ReportMap.jpeg") > 0);
		assertTrue(((ResultCallHistory) page(ping, 4)).getListView().getCount() > 0);
		assertTrue(size(data, "ping", "ReportCallHistory.jpeg") > 0);
		ReplayTable table = (ReplayTable) page(ping, 5);
		assertEquals("LabAP", ((java.util.Map<?, ?>) table.rows.get(0)).get("col4"));
		assertTrue(size(data, "ping", "ReportTable.jpeg") > 0);
		assertEquals(1, ((ReplayGraph) page(ping, 6)).rssiSeries.a());
		assertTrue(size(data, "ping", "ReportGraph.jpeg") > 0);
		try (FileInputStream in = new FileInputStream(new File(spot(), "ping.xls"))) {
			HSSFWorkbook book = new HSSFWorkbook(in);
			assertEquals(21, average(book, "RTT(ms)"), 0);
			assertEquals(-61, average(book, "RSSI"), 0);
			assertEquals("Index", book.getSheet("Table").getRow(2).getCell(1).toString()); // the Wi-Fi table's titles
			HSSFSheet history = book.getSheet("Call History");
			Row lost = history.getRow(history.getLastRowNum() - 1);
			assertEquals("Lost", lost.getCell(2).toString());
			assertEquals("LabAP", lost.getCell(6).toString());
			assertEquals("00:11:22:33:44:55", lost.getCell(7).toString());
		}

		ReportTab web = report(list, "speed.sdm");
		assertEquals("Call Kind : HTTP", ((ResultPlan) page(web, 1)).kindView.getText().toString());
		ResultMap webMap = (ResultMap) page(web, 2);
		assertTrue(size(data, "speed", "ReportPlan.jpeg") > 0); // the folder is the log's whole name
		assertEquals(3, webMap.parameterSpinner.getCount()); // a Wi-Fi log's parameters: None, RSSI, Throughput
		assertTrue(TestHost.until(() -> markers(webMap) == 2)); // its two Wi-Fi rows, none of the ping log's
		assertTrue(size(data, "speed", "ReportMap.jpeg") > 0);
		// the default legend, written at the start: -50 dBm in its second band, -70 dBm in its fourth
		assertEquals(R.drawable.circle_yellow, icon(webMap, 0));
		assertEquals(R.drawable.circle_sky, icon(webMap, 1));
		page(web, 4); // no call events: the history, loaded on the main thread, says so
		assertNotNull(dialog("Result Call History"));
		assertEquals(2, ((ReplayTable) page(web, 5)).rows.size());
		assertTrue(size(data, "speed", "ReportTable.jpeg") > 0);
		assertEquals(2, ((ReplayGraph) page(web, 6)).rssiSeries.a());
		try (FileInputStream in = new FileInputStream(new File(spot(), "speed.xls"))) {
			assertEquals(-60, average(new HSSFWorkbook(in), "RSSI"), 0);
		}
		String[] rows = new String(Files.readAllBytes(new File(spot(), "speed.sdm.csv").toPath())).split("\r\n");
		assertTrue(rows[2], rows[2].endsWith(",-70,36,00:aa:bb:cc:dd:ee,Lab5,,5180,,54"));
		// Only .sdm logs are analysed: a CSV file's "Result Report" opens no export options.
		AlertDialog export = dialog("File Export");
		assertTrue(tap(list, "table.csv"));
		list.resultReportButton.performClick();
		assertEquals(export, dialog("File Export"));
		// The user's legend, copied to the card and opened in Legend Setup: RSSI from -60 up green,
		// -80 to -60 blue.
		new File(spot(), "Legends").mkdirs();
		Files.write(new File(spot(), "Legends/Mine.txt").toPath(), "0,7,2,-60,0,4,-80,-60,\r\n".getBytes());
		SetupTest.rightMenu(app, 2);
		assertTrue(SetupTest.onTab(app, 22));
		app.getCurrentActivity().findViewById(R.id.btn_planOpen).performClick();
		click(dialog("File List"), DialogInterface.BUTTON_NEUTRAL);
		ResultMap userMap = (ResultMap) page(report(explorer(app), "speed.sdm"), 2);
		assertTrue(TestHost.until(() -> markers(userMap) == 2));
		assertEquals(R.drawable.circle_green, icon(userMap, 0)); // -50 dBm
		assertEquals(R.drawable.circle_blue, icon(userMap, 1)); // -70 dBm
	}

	@Test
	public void logsAreUploadedToTheDataServerMailedWithTheirAttachmentAndDeleted() throws Exception {
		TestHost.prepare();
		byte[] ping = pingLog(), web = wifi("Lab5", "00:aa:bb:cc:dd:ee", -50, 5180, 36);
		writeLog("up.sdm", ping);
		writeLog("web.sdm", web);
		new File(spot(), "SDMCallPlan.csv").createNewFile();
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = DataTestsTest.ftpServer(home, port);
		try {
			DataTestsTest user = new DataTestsTest();
			user.start();
			user.typeDataServer(port[0]); // user "u", folder "logs"
			FileList list = explorer(user.app);

			for (String name : new String[] { "up.sdm", "web.sdm" }) {
				assertTrue(tap(list, name));
				list.serverUploadButton.performClick();
				AlertDialog upload = dialog("FTP File Upload");
				EditText folder = (EditText) shadowOf(upload).getView().findViewById(R.id.et_foldername);
				assertEquals("logs", folder.getText().toString());
				folder.setText("logs/day1"); // a folder in it, made level by level
				click(upload, DialogInterface.BUTTON_POSITIVE);
				list.exportThread.join(20000);
			}
			for (byte[] log : new byte[][] { ping, web }) {
				File sent = new File(home, "logs/day1/" + (log == ping ? "up.sdm" : "web.sdm"));
				for (int i = 0; i < 150 && sent.length() < log.length; i++) Thread.sleep(100);
				assertArrayEquals(log, Files.readAllBytes(sent.toPath()));
			}

			assertTrue(tap(list, "up.sdm"));
			list.mailSendButton.performClick();
			AlertDialog mail = dialog("Mail Address");
			((EditText) shadowOf(mail).getView().findViewById(R.id.et_mail_address)).setText("qa@example.com");
			click(mail, DialogInterface.BUTTON_POSITIVE);
			Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
			assertArrayEquals(new String[] { "qa@example.com" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
			// The SD card is at .../mnt/sdcard: the phone names the log /sdcard/SPOT-WiFi/up.sdm.
			assertEquals("file:///sdcard/SPOT-WiFi/up.sdm", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

			assertTrue(tap(list, "up.sdm"));
			list.deleteButton.performClick();
			assertFalse(new File(spot(), "up.sdm").exists());
			assertFalse(tap(list, "up.sdm"));
			// A protected file opens no control dialog, so it cannot be deleted.
			assertFalse(tap(list, "SDMCallPlan.csv"));
			assertTrue(new File(spot(), "SDMCallPlan.csv").exists());
		} finally {
			server.stop();
		}
	}
}
