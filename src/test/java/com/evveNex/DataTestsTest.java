package com.evveNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The FTP test measures its transfer, logs it for the report to read back and uploads the log. */
@RunWith(RobolectricTestRunner.class)
public class DataTestsTest {
	evveNex app;
	globalDataPool pool;
	long startedAt;

	// The start and end (System.nanoTime) of the last upload the FTP servers here took.
	static final long[] uploadTime = new long[2];

	// An FTP server on 127.0.0.1 (port 0 = a free one) with user name/password and a temp home
	// holding data.bin (300 kB); it greets each connection 1 s late and moves at most rate bytes a
	// second each way.
	static FtpServer ftpServer(File home, int[] port, String name, String password, int rate) throws Exception {
		Files.write(new File(home, "data.bin").toPath(), new byte[300000]);
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(port[0]);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName(name);
		user.setPassword(password);
		user.setHomeDirectory(home.getPath());
		user.setAuthorities(Arrays.asList(new WritePermission(), new TransferRatePermission(rate, rate)));
		factory.getUserManager().save(user);
		factory.setFtplets(new java.util.HashMap<>(java.util.Map.of("time", new DefaultFtplet() {
			public FtpletResult onConnect(FtpSession session) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return null;
			}

			public FtpletResult onUploadStart(FtpSession session, FtpRequest request) {
				uploadTime[0] = System.nanoTime();
				return null;
			}

			public FtpletResult onUploadEnd(FtpSession session, FtpRequest request) {
				uploadTime[1] = System.nanoTime();
				return null;
			}
		})));
		FtpServer server = factory.createServer();
		server.start();
		port[0] = factory.getListener("default").getPort();
		return server;
	}

	static FtpServer ftpServer(File home, int[] port) throws Exception {
		return ftpServer(home, port, "u", "p", 0);
	}

	void start() {
		TestHost.prepare();
		startedAt = System.currentTimeMillis() / 1000 * 1000;
		app = Robolectric.buildActivity(evveNex.class).setup().visible().get();
		pool = (globalDataPool) app.getApplication();
	}

	// A tap on the left (btn_slide_menu) or right (btn_menu_config) menu's item.
	void menu(int button, int grid, int item) throws Exception {
		app.findViewById(button).performClick();
		TestHost.tap((GridView) app.findViewById(grid), item);
	}

	// the Map Type plan() picks: 0 Outdoor, 1 Inbuilding (the walk test), 2 Subway
	int mapType = 0;

	// Left menu AutoCall, the Map Type, then plan main's Wi-Fi bearer, the test and OK: the test's
	// plan editor (tab).
	Activity plan(int test, int tab) throws Exception {
		menu(R.id.btn_slide_menu, R.id.gv_left_main_menu, 3);
		assertTrue(TestHost.until(() -> "Map Type".equals(String.valueOf(shadowOf(lastDialog()).getTitle()))));
		TestHost.tap(lastDialog().getListView(), mapType);
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 0));
		Activity main = app.getCurrentActivity();
		main.findViewById(R.id.rb_wifi).performClick();
		main.findViewById(test).performClick();
		main.findViewById(R.id.bt_ok).performClick();
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == tab));
		return app.getCurrentActivity();
	}

	static void idle(long ms) throws InterruptedException {
		Thread.sleep(ms);
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	static AlertDialog lastDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	// A finger on a row of an expandable list, scrolled into view first.
	static void tapRow(ExpandableListView list, int group, int child) {
		int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		list.setSelection(position);
		ShadowLooper.idleMainLooper();
		TestHost.tap(list, position);
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
	}

	// Types into the open input dialog and presses OK.
	static void type(String text) {
		AlertDialog dialog = lastDialog();
		((EditText) dialog.findViewById(R.id.input_edit)).setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	// R-menu "Upload Server": the data server is this machine's FTP server, folder "logs".
	void typeDataServer(int port) throws Exception {
		menu(R.id.btn_menu_config, R.id.gv_right_main_menu, 0);
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 12));
		ExpandableListView rows = ((menuServerSetup) app.getCurrentActivity()).getExpandableListView();
		String[] values = { "127.0.0.1", "" + port, "u", "p", "logs" };
		for (int i = 0; i < values.length; i++) {
			tapRow(rows, 0, i);
			type(values[i]);
		}
	}

	// A saved plan "Other IP" = 127.0.0.1 opened with Plan Open: the Total count, Setup 5 s,
	// Traffic 10 s, Idle 1 s, the port, user "u", the password, Up/Down, sub-directory " ", the
	// file, the upload MB and pending (on/off, seconds, kbps), Passive.
	menuPlanFTPTest openFtpPlan(int count, int port, int upDown, String file, String password, String upload) throws Exception {
		File dir = new File(globalDataPool.getPlanDirPath(pool.getSdPath(), 1));
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "FTPPlan.txt"))) {
			out.write(("FTP," + count + ",5,10,1,127.0.0.1," + port + ",u," + password + "," + upDown + ", ," + file
					+ "," + upload + ",0, , ,0,\r\n").getBytes());
		}
		menuPlanFTPTest plan = (menuPlanFTPTest) plan(R.id.rb_ftp, 14);
		plan.findViewById(R.id.btn_planOpen).performClick();
		lastDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		return plan;
	}

	// Call Start: "Test Information" Yes, then the log's name and OK (the log is saved).
	static void callStart(Activity plan) {
		callStart(plan, "run");
	}

	static void callStart(Activity plan, String name) {
		callStart(plan, name, DialogInterface.BUTTON_POSITIVE);
	}

	// Call Start as above, the name typed, then the prompt's OK or Cancel
	static void callStart(Activity plan, String name, int button) {
		plan.findViewById(R.id.btn_callStart).performClick();
		if ("Test Information".equals(String.valueOf(shadowOf(lastDialog()).getTitle())))
			WebVodPingTest.click(DialogInterface.BUTTON_POSITIVE);
		((EditText) lastDialog().findViewById(R.id.input_edit)).setText(name);
		WebVodPingTest.click(button);
	}

	// Starts the plan's test and lets the FTP runner (tab 7, working in the background) end it.
	void runFtp(menuPlanFTPTest plan) throws Exception {
		callStart(plan);
		for (int i = 0; i < 600 && pool.getSecondTestState() != 0; i++) idle(50);
		assertEquals("the FTP test ends", 0, pool.getSecondTestState());
	}

	// The Result Report of the test's log, as the app's own analysis reads it: its start and end
	// times, then each event's kind and state. With xls, the export also writes the XLS report.
	boolean xls;

	List<String> report(File log) throws Exception {
		menu(R.id.btn_menu_config, R.id.gv_right_main_menu, 1);
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 24));
		FileExplorer explorer = (FileExplorer) app.getCurrentActivity();
		LinearLayout frame = (LinearLayout) explorer.findViewById(R.id.LinearLayout01);
		FileList list = (FileList) frame.getChildAt(frame.getChildCount() - 1);
		String folder = "<" + log.getParentFile().getName() + ">";
		if (row(list, folder) < 0) tapItem(list, "<..>"); // the explorer stays where an earlier report left it
		tapItem(list, folder);
		tapItem(list, log.getName());
		list.resultReportButton.performClick();
		AlertDialog export = ReportsTest.dialog("File Export");
		((android.widget.CheckBox) shadowOf(export).getView().findViewById(R.id.report_excel)).setChecked(xls);
		((android.widget.CheckBox) shadowOf(export).getView().findViewById(R.id.report_excelfile)).setChecked(xls);
		ReportsTest.click(export, DialogInterface.BUTTON_POSITIVE);
		list.uploadThread.join(20000);
		List<String> report = new ArrayList<>(Arrays.asList(time(pool.getStartTime()), time(pool.getEndTime())));
		for (ArrayList<String> event : pool.replayEventList) report.add(event.get(1) + "/" + event.get(3));
		return report;
	}

	static int row(FileList list, String name) {
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i).toString().trim().split("\n")[0].equals(name)) return i;
		return -1;
	}

	static void tapItem(FileList list, String name) {
		int i = row(list, name);
		if (i < 0) throw new AssertionError(name + " not listed");
		list.setSelection(i);
		ShadowLooper.idleMainLooper();
		TestHost.tap(list, i);
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
	}

	// A log time as the report shows it: GPS time in 1/800 s above bit 16.
	static String time(long gpsTime) {
		long offset = new Date().getTimezoneOffset() * 60 * 1000L;
		long epoch = java.sql.Timestamp.valueOf("1980-01-06 00:00:00.000").getTime();
		return format((gpsTime >> 16) * 125 / 100 - offset + epoch);
	}

	static String format(long millis) {
		return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(new Date(millis));
	}

	// The log ran inside the test's time, began with the plan and ended after its last record.
	void assertTimes(List<String> report) {
		String end = format(System.currentTimeMillis());
		assertTrue(report.toString(), format(startedAt).compareTo(report.get(0)) <= 0);
		assertTrue(report.toString(), report.get(0).compareTo(report.get(1)) <= 0 && report.get(1).compareTo(end) <= 0);
	}

	// The log reached the data server's folder whole.
	static void assertUploaded(File home, File log) throws Exception {
		File sent = new File(home, "logs/" + log.getName());
		for (int i = 0; i < 200 && sent.length() < log.length(); i++) Thread.sleep(100);
		assertArrayEquals(Files.readAllBytes(log.toPath()), Files.readAllBytes(sent.toPath()));
	}

	// The Call screen (left menu RF "1. Call History") once it shows the test's end.
	ViewCallState callScreen() throws Exception {
		NavigationTest user = RfWifiTest.user(app);
		user.rfRow(0);
		user.on(10);
		ViewCallState state = (ViewCallState) app.getCurrentActivity();
		assertTrue(TestHost.until(() -> "End".equals(state.tvCallState.getText().toString())));
		return state;
	}

	// A screen's tries, success, timeout, drop, fail and pending counts.
	static String counts(TextView... views) {
		String shown = "";
		for (TextView view : views) shown += view.getText() + ";";
		return shown;
	}

	// The call history's row of the last call: its number and kind, setup and traffic seconds, then
	// its throughput and result.
	static String[] historyRow(List<String> history) {
		String[] times = history.get(1).substring(8).trim().split(" +"), result = history.get(2).trim().split(" +");
		return new String[] { history.get(1).substring(0, 7), times[0], times[1], result[0], result[1] };
	}

	// Download at 100 kB/s from the plan's port, the file picked from the list the plan's server
	// gives: the Call screen counts the file's percent up as it comes, then it and the call history
	// show its 800 kbit/s and counts, the outdoor map its end, and the FTP log, read back, goes to
	// the data server; its report's map shows its rows by throughput.
	@Test
	public void ftpDownloadIsMeasuredLoggedAndUploaded() throws Exception {
		start();
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = ftpServer(home, port, "u", "p", 100000);
		try {
			typeDataServer(port[0]);
			menuPlanFTPTest plan = openFtpPlan(1, port[0], 1, "other.bin", "p", "1,0,30,100");
			tapRow(plan.getExpandableListView(), 2, 1);
			assertEquals("FTP File Name", String.valueOf(shadowOf(lastDialog()).getTitle()));
			lastDialog().getListView().performItemClick(null, 0, 0);
			assertEquals("data.bin", pool.getFtpFileName());

			callStart(plan);
			NavigationTest user = RfWifiTest.user(app);
			user.rfRow(0);
			user.on(10);
			TextView fileInfo = ((ViewCallState) app.getCurrentActivity()).tvFileInfo;
			List<Integer> percents = new ArrayList<>();
			for (int i = 0; i < 600 && pool.getSecondTestState() != 0; i++) {
				idle(50);
				String shown = fileInfo.getText().toString(); // "66%(data.bin)"
				if (shown.contains("%")) percents.add(Integer.parseInt(shown.substring(0, shown.indexOf('%')).trim()));
			}
			for (int i = 1; i < percents.size(); i++) assertTrue(percents.toString(), percents.get(i) >= percents.get(i - 1));
			assertTrue(percents.toString(), percents.stream().anyMatch(p -> p >= 40 && p < 100));
			assertEquals(1, ((DefaultFtpServer) server).getServerContext().getFtpStatistics().getTotalDownloadNumber());
			// The Call screen: the file done, the tries (total / done) and the one success.
			ViewCallState state = callScreen();
			assertTrue(state.tvFileInfo.getText().toString(), state.tvFileInfo.getText().toString().startsWith("100%"));
			assertEquals("   1 /   1; 1; 0; 0; 0; 0;", counts(state.tvTryCount, state.tvSuccess, state.tvTimeout, state.tvDrop, state.tvFail, state.tvPending));
			// Its Next, the call history: the tests' counts (Total, Success/Timeout, Pending, Drop, Fail),
			// the call's setup time (at least the server's 1 s greeting) and traffic time, its throughput
			// (the 300 kB over its traffic time) and result.
			List<String> history = PlanVoiceTest.history(RfWifiTest.user(app));
			assertTrue(history.get(0), history.get(0).startsWith("1\n1/0\n0\n0\n0\n"));
			String[] row = historyRow(history);
			assertEquals("001 FTP", row[0]);
			assertTrue(row[1], Double.parseDouble(row[1]) >= 1.0 && Double.parseDouble(row[1]) < 3.0);
			assertEquals(800, Double.parseDouble(row[3]), 160);
			assertEquals(2400, Double.parseDouble(row[3]) * Double.parseDouble(row[2]), 240);
			assertEquals("Complete", row[4]);
			// The outdoor map (left menu Map) shows the test's end and its tries.
			menu(R.id.btn_slide_menu, R.id.gv_left_main_menu, 2);
			assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 3));
			viewMapGoogleAct map = (viewMapGoogleAct) app.getCurrentActivity();
			assertTrue(TestHost.until(() -> "End".equals(map.callStateText.getText().toString())));
			assertEquals("  1", map.tryCountText.getText().toString());

			File log = new File(pool.getLogFilePath());
			assertEquals("run.sdm", log.getName());
			assertUploaded(home, log);
			List<String> report = report(log);
			assertTimes(report);
			assertEquals(Arrays.asList("1/3"), report.subList(2, report.size()));
			assertEquals(1, pool.getCallType());
			// The report's Plan page: the plan the log recorded (download, its Total count, idle /
			// setup / traffic, the pending kbps and seconds, the server, login, file and folder).
			ReportTab reportTab = Robolectric.buildActivity(ReportTab.class, ReportsTest.nextStarted()).setup().get();
			TextView planPage = ((ResultPlan) ReportsTest.page(reportTab, 1)).planView;
			String planText = planPage.getText().toString();
			assertTrue(planText, planText.startsWith("FTP Type : Download\nTotal Count : 1\n")
					&& planText.endsWith("(Idle/Setup/Traffic) : 1 / 5 / 10\nUpload MByte : 1\nPending(Check/Kbyte/Sec) : False / 100 / 30\n"
					+ "FTP Host Name : 127.0.0.1\nFTP ID/Password : u / p\nFTP File Name : data.bin\nSub-directory :  \n"));
			assertTrue(ReportsTest.aboveLowest(ReportsTest.throughputMap(reportTab)));
		} finally {
			server.stop();
		}
	}

	// Upload of the plan's 12 MB at 6 MB/s, Total 2: each stored under its numbered name, and the
	// history's throughput is the one the server saw; the test ends after the second.
	@Test
	public void ftpUploadIsMeasuredUnderTheNumberedNames() throws Exception {
		start();
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = ftpServer(home, port, "u", "p", 6000000);
		try {
			runFtp(openFtpPlan(2, port[0], 0, "data.bin", "p", "12,0,30,100"));
			for (int i = 0; i < 100 && new File(home, "data.bin_up_2").length() < 12000000; i++) Thread.sleep(100);
			assertEquals(12000000, new File(home, "data.bin_up_1").length());
			assertEquals(12000000, new File(home, "data.bin_up_2").length());
			String[] row = historyRow(PlanVoiceTest.history(RfWifiTest.user(app)));
			assertEquals("002 FTP", row[0]);
			// within a factor of two of the rate the server saw (kbit/s): the phone times its writes,
			// and the socket buffers here take some MB of them at once
			double served = 8 * 12000000.0 / (uploadTime[1] - uploadTime[0]) * 1e6, shown = Double.parseDouble(row[3]);
			assertTrue(shown + " / " + served, shown > served / 2 && shown < served * 2);
		} finally {
			server.stop();
		}
	}

	// A wrong password: the login is refused, the call history counts a fail, and the log says so.
	@Test
	public void ftpLoginRefusedCountsAConnectFailAndLogsIt() throws Exception {
		start();
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = ftpServer(home, port);
		try {
			runFtp(openFtpPlan(1, port[0], 1, "data.bin", "wrong", "1,0,30,100"));
			assertEquals(0, ((DefaultFtpServer) server).getServerContext().getFtpStatistics().getTotalDownloadNumber());
			List<String> history = PlanVoiceTest.history(RfWifiTest.user(app));
			assertTrue(history.get(0), history.get(0).startsWith("1\n0/0\n0\n0\n1\n"));
			assertTrue(history.get(2), history.get(2).endsWith("Connect Fail"));
			List<String> report = report(new File(pool.getLogFilePath()));
			assertEquals(Arrays.asList("1/5"), report.subList(2, report.size()));
		} finally {
			server.stop();
		}
	}

	// Pending on (below 1000 kbps for 1 s) and a server that gives 20 kB/s: each of the two calls
	// ends pending; the walk test's screen shows the test as it runs, and it, the subway test's
	// screen, the Call screen and the history count the pendings.
	@Test
	public void ftpSlowDownloadsEndPendingAndTheScreensCountThem() throws Exception {
		start();
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = ftpServer(home, port, "u", "p", 20000);
		try {
			mapType = 1;
			callStart(openFtpPlan(2, port[0], 1, "data.bin", "p", "1,1,1,1000"));
			menu(R.id.btn_slide_menu, R.id.gv_left_main_menu, 2); // Map: the walk test
			assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 39));
			DrawEstimateActivity walk = (DrawEstimateActivity) app.getCurrentActivity();
			assertTrue(TestHost.until(() -> "Traffic".equals(walk.callStateText.getText().toString())));
			for (int i = 0; i < 600 && pool.getSecondTestState() != 0; i++) idle(50);
			assertTrue(TestHost.until(() -> "End".equals(walk.callStateText.getText().toString())));
			assertEquals("   2 /   2; 0; 0; 0; 0; 2;", counts(walk.tryCountText, walk.successText, walk.timeoutText, walk.dropText, walk.failText, walk.pendingText));
			// AutoCall's Map Type Subway, then Map: the subway test
			menu(R.id.btn_slide_menu, R.id.gv_left_main_menu, 3);
			assertTrue(TestHost.until(() -> "Map Type".equals(String.valueOf(shadowOf(lastDialog()).getTitle()))));
			TestHost.tap(lastDialog().getListView(), 2);
			assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 0));
			menu(R.id.btn_slide_menu, R.id.gv_left_main_menu, 2);
			assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 43));
			DrawSubwayEstimateActivity subway = (DrawSubwayEstimateActivity) app.getCurrentActivity();
			assertTrue(TestHost.until(() -> "End".equals(subway.callStateText.getText().toString())));
			assertEquals("  2; 2;", counts(subway.tryCountText, subway.pendingText));
			ViewCallState state = callScreen();
			assertEquals("   2 /   2; 0; 0; 0; 0; 2;", counts(state.tvTryCount, state.tvSuccess, state.tvTimeout, state.tvDrop, state.tvFail, state.tvPending));
			List<String> history = PlanVoiceTest.history(RfWifiTest.user(app));
			assertTrue(history.get(0), history.get(0).startsWith("2\n0/0\n2\n0\n0\n"));
			assertEquals("Pending", historyRow(history)[4]);
		} finally {
			server.stop();
		}
	}

	// On the walk (left menu Map, Map Type Inbuilding), its OK, "Test Information" Yes and the
	// walk's name: the walk sets out on its opened route by itself, a dot each second; at -55 dBm,
	// then at -75 dBm, until Stop ends the first stretch.
	void walk() throws Exception {
		LogRecordsTest.connect("00:11:22:33:44:55", -55);
		menu(R.id.btn_slide_menu, R.id.gv_left_main_menu, 2);
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 39));
		DrawEstimateActivity walk = (DrawEstimateActivity) app.getCurrentActivity();
		walk.okButton.performClick();
		MapsTest.click(MapsTest.latest(), DialogInterface.BUTTON_POSITIVE);
		MapsTest.click(MapsTest.latest(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(TestHost.until(() -> MapsTest.lastDot(walk, 1) == 2)); // the walk has set out
		idle(3000);
		LogRecordsTest.connect("00:11:22:33:44:55", -75);
		assertTrue(TestHost.until(() -> MapsTest.lastDot(walk, 1) == 4));
		idle(3000);
		walk.findViewById(R.id.btn_estimate_stop).performClick();
	}

	// The report's iMap of the log: its floor plan (the plan's own file, with no walk drawn on it),
	// the walk's two waypoints, and each second's sample on the stretch between them, its pin by
	// its RSSI (-55 dBm pin_lve3, -75 dBm pin_lve6) or, as the second parameter, by its throughput.
	ResultMapInbuildingView iMap(File log, File plan) throws Exception {
		report(log);
		assertArrayEquals(Files.readAllBytes(plan.toPath()), pool.getImageBytes());
		ResultMapInbuilding page = (ResultMapInbuilding) ReportsTest.page(Robolectric.buildActivity(ReportTab.class, ReportsTest.nextStarted()).setup().get(), 3);
		assertEquals(400, BitmapHolder.getImage().getWidth());
		assertEquals(300, BitmapHolder.getImage().getHeight());
		List<String> waypoints = new ArrayList<>();
		for (Object pin : page.mapView.routePins) waypoints.add(((ShapeItem) pin).serialize());
		assertEquals(Arrays.asList(R.drawable.img_point_start + "_10.0_20.0_0.0_0.0", R.drawable.img_point + "_110.0_20.0_0.0_0.0"), waypoints);
		for (Object pin : page.mapView.pins) {
			String[] at = ((ShapeItem) pin).serialize().split("_");
			assertEquals(20.0, Double.parseDouble(at[2]), 1e-3);
			assertTrue(at[1], Double.parseDouble(at[1]) >= 10.0 && Double.parseDouble(at[1]) <= 110.0);
		}
		java.util.Set<Integer> styles = pinStyles(page.mapView);
		assertTrue(styles.toString(), page.mapView.pins.size() >= 8 && styles.contains(R.drawable.pin_lve3) && styles.contains(R.drawable.pin_lve6));
		page.paramSpinner.setSelection(2); // by throughput
		return page.mapView;
	}

	static java.util.Set<Integer> pinStyles(ResultMapInbuildingView map) {
		java.util.Set<Integer> styles = new java.util.HashSet<>();
		for (Object pin : new ArrayList<>(map.pins)) styles.add(Integer.parseInt(((ShapeItem) pin).serialize().split("_")[0]));
		return styles;
	}

	// A walk on an FTP and then on an HTTP test: each log holds the walk's floor plan (its image
	// file), the waypoints and a sample each second, as the report's iMap shows them.
	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
	public void walkLogsShowTheirPlanWaypointsAndSamplesInTheReportsIMap() throws Exception {
		start();
		MapsTest.write("Routedata/hall.route", "hall.map", new ShapeItem(R.drawable.img_point_start, 10, 20).serialize(),
				new ShapeItem(R.drawable.img_point, 110, 20).serialize(), new ShapeItem(R.drawable.img_point, 110, 80).serialize());
		File plan = MapsTest.inbuilding("Mapdata/floor.jpg");
		plan.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(plan)) {
			android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		}
		MapsTest.write("Mapdata/hall.map", plan.getPath());
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = ftpServer(home, port, "u", "p", 15000); // 120 kbps, each call its 10 s
		try {
			mapType = 1;
			openFtpPlan(2, port[0], 1, "data.bin", "p", "1,0,30,100");
			openRoute();
			callStart(plan(R.id.rb_ftp, 14), "walkftp");
			walk();
			for (int i = 0; i < 600 && pool.getSecondTestState() != 0; i++) idle(50);
			ResultMapInbuildingView ftp = iMap(new File(pool.getLogFilePath()), plan);
			assertTrue(TestHost.until(() -> ftp.mode == 2 && pinStyles(ftp).contains(R.drawable.pin_lve2))); // 100 to 500 kbps
		} finally {
			server.stop();
		}
		// The HTTP test's two rounds of a site that never loads, each its 8 s.
		openRoute();
		PlanVoiceTest.planFile(2, "HTTP,2,1,8,1,127.0.0.1:9/x,");
		callStart(plan(R.id.rb_http, 15), "walkweb");
		walk();
		for (int i = 0; i < 600 && pool.getThirdTestState() != 0; i++) idle(50);
		iMap(new File(pool.getLogFilePath()), plan);
	}

	// Left menu Map: the walk (Map Type Inbuilding), where the user opens the route.
	void openRoute() throws Exception {
		menu(R.id.btn_slide_menu, R.id.gv_left_main_menu, 2);
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 39));
		app.getCurrentActivity().findViewById(R.id.btn_img_estimate_open).performClick();
		MapsTest.load("hall.route");
	}

	// The voice test's log, named at Call Start, reads back as the call's success and goes to the
	// data server as the voice runner reads it (evveNex.dataServer, port 21, user "test"); so does
	// the log of a second test, named and started with the prompt's Cancel.
	@Test
	public void voiceLogIsReadBackAndUploaded() throws Exception {
		File home = Files.createTempDirectory("ftp").toFile();
		FtpServer server = ftpServer(home, new int[] { 21 }, "test", "test", 0);
		try {
			start();
			// 1 call to 0101234, idle 0 s, setup 3 s, traffic 1 s, originating only.
			Files.write(new File(pool.getPlanFilePath(pool.getSdPath(), 0)).toPath(), "Voice,0,1,0101234,0,3,1,0,0,0,0,0,\r\n".getBytes());
			TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
			File log = null;
			for (String name : new String[] { "run", "barbCancel" }) {
				shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
				callStart(plan(R.id.rb_voice, 13), name, name.equals("run") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
				Intent call = null;
				for (int i = 0; i < 600 && call == null; i++) {
					idle(50);
					for (Intent next; (next = shadowOf(app.getApplication()).getNextStartedActivity()) != null;)
						if (Intent.ACTION_CALL.equals(next.getAction())) call = next;
				}
				assertEquals("tel:0101234", call.getDataString());
				shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
				log = new File(pool.getLogFilePath());
				assertEquals(name + ".sdm", log.getName());
				// the test's end closes the log and sends it whole
				File sent = new File(home, "SPOT-WiFi/0/" + log.getName());
				for (int i = 0; i < 300 && (pool.getFirstTestState() != 0 || sent.length() < log.length()); i++) idle(50);
				assertArrayEquals(Files.readAllBytes(log.toPath()), Files.readAllBytes(sent.toPath()));
			}
			List<String> report = report(log);
			assertTimes(report);
			assertTrue(report.toString(), report.subList(2, report.size()).contains("0/5"));
		} finally {
			server.stop();
		}
	}
}
