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
import com.artfulbits.aiCharts.ChartView;
import com.artfulbits.aiCharts.b.be;
import com.artfulbits.aiCharts.b.bh;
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

	// An FTP server on 127.0.0.1 (port 0 = a free one) with user name/password and a temp home
	// holding data.bin (300 kB); it moves at most rate bytes a second each way.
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

	// Left menu AutoCall, Map Type Outdoor, then plan main's Wi-Fi bearer, the test and OK: the
	// test's plan editor (tab).
	Activity plan(int test, int tab) throws Exception {
		menu(R.id.btn_slide_menu, R.id.gv_left_main_menu, 3);
		TestHost.tap(lastDialog().getListView(), 0);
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
	// file, upload 1 MB, pending off, Passive.
	menuPlanFTPTest openFtpPlan(int count, int port, int upDown, String file, String password) throws Exception {
		File dir = new File(globalDataPool.getPlanDirPath(pool.m(), 1));
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "FTPPlan.txt"))) {
			out.write(("FTP," + count + ",5,10,1,127.0.0.1," + port + ",u," + password + "," + upDown + ", ," + file
					+ ",1,0,30,100,0, , ,0,\r\n").getBytes()); // 1 MB; pending off, 30 s, 100 kbps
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
		plan.findViewById(R.id.btn_callStart).performClick();
		if ("Test Information".equals(String.valueOf(shadowOf(lastDialog()).getTitle())))
			WebVodPingTest.click(DialogInterface.BUTTON_POSITIVE);
		type(name);
	}

	// Starts the plan's test and lets the FTP runner (tab 7, working in the background) end it.
	callTestFTPAct runFtp(menuPlanFTPTest plan) throws Exception {
		callStart(plan);
		for (int i = 0; i < 600 && pool.getSecondTestState() != 0; i++) idle(50);
		assertEquals("the FTP test ends", 0, pool.getSecondTestState());
		return (callTestFTPAct) app.getLocalActivityManager().getActivity("FTP");
	}

	// The last average throughput (kbit/s) the runner's chart shows before the end zeroes it.
	static double shownAverage(callTestFTPAct runner) {
		be average = ((bh) ((ChartView) runner.findViewById(R.id.ftp_data_chart)).c().get(1)).y();
		double last = 0;
		for (int i = 0; i < average.a(); i++) last = average.get(i).y > 0 ? average.get(i).y : last;
		return last;
	}

	// The Result Report of the test's log, as the app's own analysis reads it: its start and end
	// times, then each event's kind and state.
	List<String> report(File log) throws Exception {
		menu(R.id.btn_menu_config, R.id.gv_right_main_menu, 1);
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == 24));
		FileExplorer explorer = (FileExplorer) app.getCurrentActivity();
		LinearLayout frame = (LinearLayout) explorer.findViewById(R.id.LinearLayout01);
		FileList list = (FileList) frame.getChildAt(frame.getChildCount() - 1);
		tapItem(list, "<" + log.getParentFile().getName() + ">");
		tapItem(list, log.getName());
		list.resultReportButton.performClick();
		ReportsTest.click(ReportsTest.dialog("File Export"), DialogInterface.BUTTON_POSITIVE);
		list.uploadThread.join(20000);
		List<String> report = new ArrayList<>(Arrays.asList(time(pool.getStartTime()), time(pool.getEndTime())));
		for (ArrayList<String> event : pool.replayEventList) report.add(event.get(1) + "/" + event.get(3));
		return report;
	}

	static void tapItem(FileList list, String name) {
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i).toString().trim().split("\n")[0].equals(name)) {
				list.setSelection(i);
				ShadowLooper.idleMainLooper();
				TestHost.tap(list, i);
				ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
				return;
			}
		throw new AssertionError(name + " not listed");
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

	// Download at 200 kB/s from the plan's port, the file picked from the list the plan's server
	// gives: 1600 kbit/s shown, the FTP log read back, and sent to the data server.
	@Test
	public void ftpDownloadIsMeasuredLoggedAndUploaded() throws Exception {
		start();
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = ftpServer(home, port, "u", "p", 200000);
		try {
			typeDataServer(port[0]);
			menuPlanFTPTest plan = openFtpPlan(1, port[0], 1, "other.bin", "p");
			tapRow(plan.getExpandableListView(), 2, 1);
			assertEquals("FTP File Name", String.valueOf(shadowOf(lastDialog()).getTitle()));
			lastDialog().getListView().performItemClick(null, 0, 0);
			assertEquals("data.bin", pool.bd());

			callTestFTPAct runner = runFtp(plan);
			assertEquals("Complete", runner.statusText);
			assertEquals(1, ((DefaultFtpServer) server).getServerContext().getFtpStatistics().getTotalDownloadNumber());
			assertEquals(1600, shownAverage(runner), 320);
			assertTrue(runner.setupElapsed > 0);
			// The Call screen (left menu RF "1. Call History") shows the test's last state and its file done.
			NavigationTest user = RfWifiTest.user(app);
			user.rfRow(0);
			user.on(10);
			ViewCallState state = (ViewCallState) app.getCurrentActivity();
			assertTrue(TestHost.until(() -> "End".equals(state.tvCallState.getText().toString())));
			assertTrue(state.tvFileInfo.getText().toString(), state.tvFileInfo.getText().toString().startsWith("100%"));
			// Its Next, the call history: the call's row (its throughput and result), then the test's
			// statistics row.
			user.press(R.id.btn_next);
			user.on(19);
			viewCallHistoryInfoAct history = (viewCallHistoryInfoAct) app.getCurrentActivity();
			assertTrue(TestHost.until(() -> RfWifiTest.cell(history.listneig, 2, "ItemList").startsWith("  C")));
			assertTrue(RfWifiTest.cell(history.listneig, 1, "ItemList").startsWith("001 FTP"));
			String result = RfWifiTest.cell(history.listneig, 1, "ItemValue");
			assertTrue(result, result.endsWith("Complete    "));
			assertEquals(1600, Double.parseDouble(result.trim().split(" ")[0]), 320);

			File log = new File(pool.getLogFilePath());
			assertEquals("run.sdm", log.getName());
			assertUploaded(home, log);
			List<String> report = report(log);
			assertTimes(report);
			assertEquals(Arrays.asList("1/3"), report.subList(2, report.size()));
			assertEquals(1, pool.getCallType());
			// The report's Plan page: the plan the log recorded (download, idle / setup / traffic, the
			// pending kbps and seconds).
			TextView planPage = ((ResultPlan) ReportsTest.page(Robolectric.buildActivity(ReportTab.class, ReportsTest.nextStarted()).setup().get(), 1)).planView;
			String planText = planPage.getText().toString();
			assertTrue(planText, planText.startsWith("FTP Type : Download\n")
					&& planText.contains("(Idle/Setup/Traffic) : 1 / 5 / 10\nUpload MByte : 1\nPending(Check/Kbyte/Sec) : False / 100 / 30\n"));
		} finally {
			server.stop();
		}
	}

	// Upload of the plan's 1 MB, Total 2: each stored under its numbered name, its rate shown (the
	// phone's send buffers take most of it at once here), and the test ends after the second.
	@Test
	public void ftpUploadIsMeasuredUnderTheNumberedNames() throws Exception {
		start();
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = ftpServer(home, port);
		try {
			callTestFTPAct runner = runFtp(openFtpPlan(2, port[0], 0, "data.bin", "p"));
			assertEquals("Complete", runner.statusText);
			assertEquals(2, runner.planCountA);
			for (int i = 0; i < 100 && new File(home, "data.bin_up_2").length() < 1000000; i++) Thread.sleep(100);
			assertEquals(1000000, new File(home, "data.bin_up_1").length());
			assertEquals(1000000, new File(home, "data.bin_up_2").length());
			assertTrue(shownAverage(runner) > 0);
		} finally {
			server.stop();
		}
	}

	// A wrong password: the login is refused, the runner counts a connect fail and its log says so.
	@Test
	public void ftpLoginRefusedCountsAConnectFailAndLogsIt() throws Exception {
		start();
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = ftpServer(home, port);
		try {
			callTestFTPAct runner = runFtp(openFtpPlan(1, port[0], 1, "data.bin", "wrong"));
			assertEquals("Connect Fail", runner.statusText);
			assertEquals(1, runner.countF);
			assertEquals(0, ((DefaultFtpServer) server).getServerContext().getFtpStatistics().getTotalDownloadNumber());
			List<String> report = report(new File(pool.getLogFilePath()));
			assertEquals(Arrays.asList("1/5"), report.subList(2, report.size()));
		} finally {
			server.stop();
		}
	}

	// The voice test's log, named at Call Start, reads back as the call's success and goes to the
	// data server as the voice runner reads it (evveNex.dataServer, port 21, user "test").
	@Test
	public void voiceLogIsReadBackAndUploaded() throws Exception {
		File home = Files.createTempDirectory("ftp").toFile();
		FtpServer server = ftpServer(home, new int[] { 21 }, "test", "test", 0);
		try {
			start();
			// 1 call to 0101234, idle 0 s, setup 3 s, traffic 1 s, originating only.
			Files.write(new File(pool.d(pool.m(), 0)).toPath(), "Voice,0,1,0101234,0,3,1,0,0,0,0,0,\r\n".getBytes());
			callStart(plan(R.id.rb_voice, 13));
			Intent call = null;
			for (int i = 0; i < 600 && call == null; i++) {
				idle(50);
				for (Intent next; (next = shadowOf(app.getApplication()).getNextStartedActivity()) != null;)
					if (Intent.ACTION_CALL.equals(next.getAction())) call = next;
			}
			assertEquals("tel:0101234", call.getDataString());
			shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
			File log = new File(pool.getLogFilePath());
			assertEquals("run.sdm", log.getName());
			File sent = new File(home, "SPOT-WiFi/0/" + log.getName());
			for (int i = 0; i < 300 && sent.length() == 0; i++) idle(50);
			// the runner uploads the log it is still writing: what arrived is the log's start
			byte[] arrived = Files.readAllBytes(sent.toPath());
			assertArrayEquals(arrived, Arrays.copyOf(Files.readAllBytes(log.toPath()), arrived.length));
			List<String> report = report(log);
			assertTimes(report);
			assertTrue(report.toString(), report.subList(2, report.size()).contains("0/5"));
		} finally {
			server.stop();
		}
	}
}
