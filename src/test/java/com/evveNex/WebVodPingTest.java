package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.evveNex.DataTestsTest.idle;
import static com.evveNex.DataTestsTest.lastDialog;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.TrafficStats;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.apache.ftpserver.FtpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WebVodPingTest {
	// The launcher start and the user's way to a plan editor, as the FTP tests make them.
	final DataTestsTest host = new DataTestsTest();
	evveNex app;
	globalDataPool pool;

	void start() {
		host.start();
		app = host.app;
		pool = host.pool;
	}

	Activity plan(int test, int tab) throws Exception {
		return host.plan(test, tab);
	}

	// The phone's active plan file of the record (the app reads the plans when it starts, and each
	// plan screen reloads its own when shown), then the app starts.
	void startWithPlan(int record, String line) throws Exception {
		pool = (globalDataPool) RuntimeEnvironment.getApplication();
		TestHost.prepare();
		File file = new File(pool.getPlanFilePath(pool.getSdPath(), record));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write((line + "\r\n").getBytes());
		}
		start();
	}

	// A dialog button's listener runs from the main looper.
	static void click(int button) {
		lastDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	// With no test running, toolbar 3_1 starts one: Map Type (Outdoor, or mapType: 1 Inbuilding, 2
	// Subway), then plan main's test and OK open its plan editor (tab editor), which reads the
	// phone's plan file of the record; then Call Start, answered as DataTestsTest.callStart does
	// (the log's name "run", or name).
	static Activity startTest(NavigationTest nav, int test, int editor, int record, String plan) throws Exception {
		return startTest(nav, test, editor, record, plan, "run", 0);
	}

	static Activity startTest(NavigationTest nav, int test, int editor, int record, String plan, String name, int mapType) throws Exception {
		nav.click(R.id.bt_tab_menu3_1);
		shadowOf(NavigationTest.dialog()).clickOnItem(mapType);
		nav.on(0);
		PlanVoiceTest.planFile(record, plan);
		nav.press(test);
		nav.press(R.id.bt_ok);
		nav.on(editor);
		DataTestsTest.callStart(nav.app.getCurrentActivity(), name);
		return nav.app.getCurrentActivity();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	// Stands in for the web engine Robolectric lacks while the HTTP test runs: fetches each URL the
	// WebView is told to load after the one loaded last, and reports the page finished, or the
	// error when there is no server. Returns the URL loaded last.
	static String browseUntilTheEnd(WebView view, String loaded) throws Exception {
		globalDataPool pool = PlanVoiceTest.pool();
		for (int i = 0; i < 200 && pool.getThirdTestState() == 1; i++) {
			NavigationTest.idle();
			String url = shadowOf(view).getLastLoadedUrl();
			if (url == null || url.equals(loaded)) continue; // the plans here never load a URL twice in a row
			loaded = url;
			try {
				browse(view, url);
			} catch (java.io.IOException e) {
				shadowOf(view).getWebViewClient().onReceivedError(view, -2, e.getMessage(), url);
			}
		}
		return loaded;
	}

	// Stands in for the web engine Robolectric lacks: fetches the URL the WebView was told to load,
	// the phone's received bytes grow by the page, and reports the page the way a WebView does
	// (progress, then finished).
	static void browse(android.webkit.WebView view, String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = connection.getInputStream()) {
			ShadowTrafficStats.setTotalRxBytes((int) Math.max(0, TrafficStats.getTotalRxBytes()) + in.readAllBytes().length);
		}
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
		shadowOf(view).getWebViewClient().onPageFinished(view, url);
	}

	// A web server on this machine whose every page names its path, counting the requests; the
	// pages /a (20 kB) and /b (200 kB) are padded; /b comes 1.5 s late, /late 6 s.
	static HttpServer webServer(AtomicInteger hits) throws java.io.IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			hits.incrementAndGet();
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/b") || path.equals("/late")) try {
				Thread.sleep(path.equals("/b") ? 1500 : 6000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			String pad = path.equals("/a") ? " ".repeat(20000) : path.equals("/b") ? " ".repeat(200000) : "";
			byte[] body = ("<html>" + path + pad + "</html>").getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	// The HTTP plan editor opens the saved plan's three URLs, then takes a URL count of 2 and two
	// new URLs (a URL typed past the count is not kept); the test loads the first site, counts it,
	// goes on to the second and logs as HTTP.
	@Test
	public void httpPlanTypedWithTwoUrlsLoadsThemInTurn() throws Exception {
		AtomicInteger hits = new AtomicInteger();
		HttpServer server = webServer(hits);
		try {
			String site = "127.0.0.1:" + server.getAddress().getPort();
			// Total 1, URL count 3, Traffic 5 s, Idle 1 s, three sites.
			startWithPlan(2, "HTTP,1,3,5,1,x.example,y.example,z.example,");
			menuPlanHTTPTest plan = (menuPlanHTTPTest) plan(R.id.rb_http, 15);
			ExpandableListView rows = plan.getExpandableListView();
			assertEquals("z.example", ((java.util.Map) rows.getExpandableListAdapter().getChild(1, 2)).get("ItemValue"));
			// A blank count is refused and the row keeps its value.
			String[][] typed = { { "0", "3", "" }, { "0", "3", "2" }, { "1", "0", site + "/a" }, { "1", "1", site + "/b" }, { "1", "2", site + "/c" } };
			for (String[] row : typed) {
				DataTestsTest.tapRow(rows, Integer.parseInt(row[0]), Integer.parseInt(row[1]));
				DataTestsTest.type(row[2]);
			}
			assertEquals(site + "/b", ((java.util.Map) rows.getExpandableListAdapter().getChild(1, 1)).get("ItemValue"));
			assertEquals("z.example", pool.getHttpEntry(2));
			DataTestsTest.callStart(plan);
			assertEquals(1, pool.getThirdTestState());
			callTestHTTPAct runner = (callTestHTTPAct) app.getLocalActivityManager().getActivity("HTTP");
			for (int i = 0; i < 300 && shadowOf(runner.webView).getLastLoadedUrl() == null; i++) idle(50);
			assertEquals("http://" + site + "/a", shadowOf(runner.webView).getLastLoadedUrl());
			browse(runner.webView, "http://" + site + "/a");
			for (int i = 0; i < 150 && runner.successCounts[0] == 0; i++) idle(50);
			assertEquals(1, runner.successCounts[0]);
			assertEquals("1", runner.siteWidgets[0].successText.getText().toString());
			assertTrue(TestHost.until(() -> " 1".equals(runner.successView.getText().toString()))); // the test's own count
			for (int i = 0; i < 300 && !("http://" + site + "/b").equals(shadowOf(runner.webView).getLastLoadedUrl()); i++) idle(50);
			assertEquals("http://" + site + "/b", shadowOf(runner.webView).getLastLoadedUrl());
			assertEquals(1, hits.get());
			assertEquals("run.sdm", new File(pool.getLogFilePath()).getName());
			plan.findViewById(R.id.btn_callStart).performClick(); // Call Start again stops it
			for (int i = 0; i < 150 && runner.started; i++) idle(50);
			assertFalse("the HTTP test ends", runner.started);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void httpTestLoadsItsSitesItsTotalCountTimesAndEnds() throws Exception {
		AtomicInteger hits = new AtomicInteger();
		HttpServer server = webServer(hits);
		try {
			String site = "127.0.0.1:" + server.getAddress().getPort();
			// Total 1, two URLs (the second past its time), traffic 4 s, idle 1 s; the phone has the
			// plan when the app starts.
			String plan = "HTTP,1,2,4,1," + site + "/a," + site + "/late,";
			TestHost.prepare();
			PlanVoiceTest.planFile(2, plan);
			NavigationTest nav = new NavigationTest();
			nav.start();
			startTest(nav, R.id.rb_http, 15, 2, plan, "web", 0);
			nav.rfRow(1); // "2. HTTP View"
			nav.on(8);
			callTestHTTPAct runner = (callTestHTTPAct) nav.app.getCurrentActivity();
			String loaded = browseUntilTheEnd(runner.webView, null);
			assertEquals(2, hits.get());
			assertEquals(" %3d / %3d".formatted(1, 1), text(runner, R.id.tv_try_cnt));

			MapsTest.fix(37.5, 127.25);
			startTest(nav, R.id.rb_http, 15, 2, "HTTP,2,2,5,1," + site + "/a," + site + "/b,", "web2", 0);
			loaded = browseUntilTheEnd(runner.webView, loaded);
			assertEquals(6, hits.get());
			assertEquals(" %3d / %3d".formatted(2, 2), text(runner, R.id.tv_try_cnt));
			assertEquals("2", runner.siteWidgets[1].successText.getText().toString());
			assertEquals(" 4 0", text(runner, R.id.tv_success) + text(runner, R.id.tv_timeout)); // all loaded in time
			// The history: the test's 4 successes, no timeout; the second round's second site, its
			// access time (at least the 1.5 s its page takes the server) and result.
			List<String> history = PlanVoiceTest.history(nav);
			assertTrue(history.toString(), history.get(0).startsWith("2/2\n4/0\n") && history.get(1).startsWith("002/02 HTTP"));
			double access = Double.parseDouble(history.get(1).substring(11));
			assertTrue(history.toString(), access >= 1.5 && access < 4.0);
			assertTrue(history.toString(), history.get(2).endsWith("Complete    "));

			// With the sites' server gone each site counts a fail, and the test ends all the same.
			server.stop(0);
			startTest(nav, R.id.rb_http, 15, 2, plan);
			browseUntilTheEnd(runner.webView, loaded);
			assertEquals(0, PlanVoiceTest.pool().getThirdTestState());
			assertEquals(1, runner.failCounts[0]);
			assertEquals(1, runner.failCounts[1]);
			// The first test's report: its Statistic page counts the loaded page and the timeout.
			host.app = nav.app;
			host.pool = PlanVoiceTest.pool();
			File logs = new File(host.pool.getLogFilePath()).getParentFile();
			String counts = statistic(report(new File(logs, "web.sdm")));
			assertTrue(counts, counts.contains("Success : 1 (50.0%)\nTimeout : 1 (50.0%)\nFail : 0 (0.0%)\nDrop : 0 "));
			// The second test's log: its rows as it ran (the fix and the Wi-Fi) in its report's Table,
			// and on its Map by throughput, the loaded pages' rates; its XLS gives their range.
			host.xls = true;
			ReportTab second = report(new File(logs, "web2.sdm"));
			assertTrue(((ReplayTable) ReportsTest.page(second, 5)).rows.size() >= 5);
			java.util.Set<Integer> icons = ReportsTest.throughputMap(second);
			assertTrue(icons.toString(), ReportsTest.aboveLowest(icons));
			try (java.io.FileInputStream in = new java.io.FileInputStream(new File(logs, "web2.xls"))) {
				org.apache.poi.hssf.usermodel.HSSFWorkbook book = new org.apache.poi.hssf.usermodel.HSSFWorkbook(in);
				assertTrue(ReportsTest.info(book, "Th(Kbps)", 2) > 0 && ReportsTest.info(book, "Th(Kbps)", 3) > 0);
			}
		} finally {
			server.stop(0);
		}
	}

	// The phone's media engine, which Robolectric lacks: a player given one of these URLs fetches
	// it as it prepares, the phone's received bytes grow by what came, and the clip plays for 1 s;
	// a URL that gives no clip fails to prepare.
	static void playClips(String... urls) {
		ShadowTrafficStats.setTotalRxBytes(0);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			for (String url : urls)
				if (source.equals(DataSource.toDataSource(url))) try (InputStream in = new URL(url).openStream()) {
					ShadowTrafficStats.setTotalRxBytes((int) TrafficStats.getTotalRxBytes() + in.readAllBytes().length);
					return new ShadowMediaPlayer.MediaInfo(1000, 0);
				} catch (java.io.IOException e) {
					return null;
				}
			return null;
		});
	}

	// Two clips of this machine's web server, a.mp4 (60 kB) and b.mp4 (30 kB): the VOD screen shows
	// each test's counts and the bytes that came, the call history the second's last call with its
	// throughput; a URL with no clip behind it counts an error, and the test ends all the same.
	@Test
	public void vodTestPlaysItsUrlItsTotalCountTimesAndItsScreenShowsTheCounts() throws Exception {
		AtomicInteger hits = new AtomicInteger(), late = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
		server.createContext("/", exchange -> {
			hits.incrementAndGet();
			if (exchange.getRequestURI().getPath().equals("/slow.mp4")) try {
				Thread.sleep(2500); // 2.5 s late
			} catch (InterruptedException e) {
			} finally {
				late.incrementAndGet();
			}
			int size = exchange.getRequestURI().getPath().equals("/a.mp4") ? 60000 : exchange.getRequestURI().getPath().matches("/(b|slow).mp4") ? 30000 : 0;
			exchange.sendResponseHeaders(size == 0 ? 404 : 200, size == 0 ? -1 : size);
			exchange.getResponseBody().write(new byte[size]);
			exchange.close();
		});
		server.start();
		try {
			String site = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
			playClips(site + "a.mp4", site + "b.mp4", site + "none.mp4", site + "slow.mp4");
			start();
			NavigationTest nav = RfWifiTest.user(app);
			// Total 1, the clip, idle 1 s, traffic 5 s, five file types.
			startTest(nav, R.id.rb_vod, 16, 6, "VOD,1," + site + "a.mp4,1,5,a,b,c,d,e,");
			nav.rfRow(1); // "2. VOD View"
			nav.on(9);
			callTestVODAct runner = (callTestVODAct) nav.app.getCurrentActivity();
			assertTrue(TestHost.until(() -> pool.getTestState() == 0));
			assertTrue(TestHost.until(() -> text(runner, R.id.tv_vod_traffic).equals("100%(60.0K)")));
			assertEquals("  1 /   1 1 1 0", text(runner, R.id.tv_vod_time) + text(runner, R.id.tv_try_cnt) + text(runner, R.id.tv_success) + text(runner, R.id.tv_fail));

			startTest(nav, R.id.rb_vod, 16, 6, "VOD,2," + site + "b.mp4,1,5,a,b,c,d,e,");
			nav.rfRow(1);
			assertTrue(TestHost.until(() -> pool.getTestState() == 0));
			assertTrue(TestHost.until(() -> text(runner, R.id.tv_success).equals(" 2")));
			assertEquals("  2 /   2 2 0100%(30.0K)", text(runner, R.id.tv_vod_time) + text(runner, R.id.tv_try_cnt) + text(runner, R.id.tv_fail) + text(runner, R.id.tv_vod_traffic));
			// The history's row: the call's number, traffic time (s), and its throughput (kbit/s): the
			// clip's 240 kbit over that time.
			List<String> history = PlanVoiceTest.history(nav);
			assertTrue(history.toString(), history.get(1).startsWith("002 VOD") && history.get(2).endsWith("Success"));
			double time = Double.parseDouble(history.get(1).substring(9)), rate = Double.parseDouble(history.get(2).trim().split(" +")[0]);
			assertEquals(history.toString(), 240, rate * time, 24);
			assertEquals(3, hits.get());

			startTest(nav, R.id.rb_vod, 16, 6, "VOD,1," + site + "none.mp4,1,5,a,b,c,d,e,", "vodF", 0);
			nav.rfRow(1);
			assertTrue(TestHost.until(() -> pool.getTestState() == 0));
			assertTrue(TestHost.until(() -> text(runner, R.id.tv_fail).equals(" 1")));
			assertEquals(" 0", text(runner, R.id.tv_success));
			String counts = statistic(report(new File(pool.getLogFilePath())));
			assertTrue(counts, counts.contains("Fail : 1 (100.0%)\nDrop : 0 "));

			// Two calls to a clip that comes 2.5 s late against a traffic time of 2 s both time out, and
			// the players let go then fail no call; the log's report shows the plan it recorded. After
			// the report, a plan of no calls ends at once with no timeout, in a log of its own.
			startTest(nav, R.id.rb_vod, 16, 6, "VOD,2," + site + "slow.mp4,1,2,a,b,c,d,e,", "vodS", 0);
			assertTrue(TestHost.until(() -> pool.getTestState() == 0));
			assertTrue(TestHost.until(() -> late.get() == 2));
			assertTimeouts(nav, " 2");
			String summary = PlanVoiceTest.history(nav).get(0); // the call history's Succ/Timeout
			assertTrue(summary, summary.contains("\n0/2\n"));
			assertEquals(" 0", text(runner, R.id.tv_fail));
			File slow = new File(pool.getLogFilePath());
			ReportTab report = report(slow);
			counts = statistic(report);
			assertTrue(counts, counts.contains("Timeout : 2 (100.0%)\nFail : 0 (0.0%)\nDrop : 0 "));
			ResultPlan plan = (ResultPlan) ReportsTest.page(report, 1);
			assertEquals("Call Kind : VOD", plan.kindView.getText().toString());
			assertEquals("Total Count : 2\nIdle Time : 1\nAccess Time : 2\nVOD Site Address : " + site + "slow.mp4\n", plan.planView.getText().toString());
			long size = slow.length();
			startTest(nav, R.id.rb_vod, 16, 6, "VOD,0," + site + "a.mp4,1,0,a,b,c,d,e,", "vodQ", 0);
			assertTrue(TestHost.until(() -> pool.getTestState() == 0));
			assertTimeouts(nav, " 0");
			assertTrue(new File(slow.getParent(), "vodQ.sdm").length() > 0);
			assertEquals(size, slow.length());
		} finally {
			server.stop(0);
		}
	}

	// The log's report (right menu File Explorer, the log, Result Report).
	ReportTab report(File log) throws Exception {
		host.report(log);
		return Robolectric.buildActivity(ReportTab.class, ReportsTest.nextStarted()).setup().get();
	}

	static String statistic(ReportTab report) throws Exception {
		return ((ResultPie) ReportsTest.page(report, 0)).countView.getText().toString();
	}

	// The Call screen (left menu RF "1. Call History") and the outdoor map (left menu Map) show the
	// running test's timeouts.
	static void assertTimeouts(NavigationTest nav, String count) throws Exception {
		nav.rfRow(0);
		nav.on(10);
		TextView call = ((ViewCallState) nav.app.getCurrentActivity()).tvTimeout;
		assertTrue(call.getText().toString(), TestHost.until(() -> count.equals(call.getText().toString())));
		nav.leftMenu(2);
		nav.on(3);
		TextView map = ((viewMapGoogleAct) nav.app.getCurrentActivity()).timeoutText;
		assertTrue(map.getText().toString(), TestHost.until(() -> count.equals(map.getText().toString())));
	}

	// Runs the saved ping plan (Timeout, Interval 1 s, Count 2, Packet size 64, TTL 64, host) from
	// Call Start until its two pings are counted; a data server port is typed into the setup first.
	callTestPingAct ping(String timeout, String target, int dataServer) throws Exception {
		startWithPlan(7, "Ping," + timeout + ",1,2,64,64," + target + ",");
		if (dataServer != 0) host.typeDataServer(dataServer);
		DataTestsTest.callStart(plan(R.id.rb_ping, 33));
		assertEquals(1, pool.getFifthTestState());
		callTestPingAct runner = (callTestPingAct) app.getLocalActivityManager().getActivity("Ping");
		for (int i = 0; i < 450 && (pool.getCallCount() < 2 || pool.getSuccessCount(4) + pool.getFailCount(4) < 2); i++) idle(50);
		assertEquals("2", runner.pingValue1View.getText().toString());
		return runner;
	}

	// Left menu Map: the map of the plan's Map Type (tab 3 outdoor, 39 walk, 43 subway) shows the
	// pings sent, received and lost.
	void assertMapCounts(int tab, String counts) throws Exception {
		host.menu(R.id.btn_slide_menu, R.id.gv_left_main_menu, 2);
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == tab));
		Activity map = app.getCurrentActivity();
		TextView[] rows = { map.findViewById(R.id.tv_try_cnt), map.findViewById(R.id.tv_success), map.findViewById(R.id.tv_fail) };
		TestHost.until(() -> counts.equals(DataTestsTest.counts(rows)));
		assertEquals(counts, DataTestsTest.counts(rows));
	}

	// A numeric host's replies ("from 127.0.0.1:") count; the log, named at Call Start, reads back
	// with both replies and the phone's records and goes to the data server.
	@Test
	public void pingOfANumericHostIsLoggedAndUploaded() throws Exception {
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = DataTestsTest.ftpServer(home, port);
		try {
			LogRecordsTest.connect("00:11:22:33:44:55", -58);
			MapsTest.fix(37.5, 127.25);
			callTestPingAct runner = ping("1000", "127.0.0.1", port[0]);
			assertEquals("2", runner.pingValue2View.getText().toString());
			assertFalse(runner.pingValue6View.getText().toString(), "0.0 ms".equals(runner.pingValue6View.getText().toString()));
			assertMapCounts(3, "2;2;0;");
			File log = new File(pool.getLogFilePath());
			assertEquals("run.sdm", log.getName()); // the name typed at Call Start
			DataTestsTest.assertUploaded(home, log);
			List<String> report = host.report(log);
			// the phone's Wi-Fi and GPS fix, logged each second of the test
			assertEquals("[-58, 0, 00:11:22:33:44:55, lab, 127.25000, 37.50000]", ((List<?>) pool.getReplayData().get(1)).subList(3, 9).toString());
			host.assertTimes(report);
			assertEquals(Arrays.asList("4/2", "4/2"), report.subList(2, report.size()));
		} finally {
			server.stop();
		}
	}

	// A named host's reply ("from localhost (127.0.0.1):") gives its round-trip time; on the
	// in-building map, the walk test's screen counts the pings.
	@Test
	public void pingOfANamedHostReadsTheReplyTimes() throws Exception {
		host.mapType = 1;
		callTestPingAct runner = ping("1000", "localhost", 0);
		assertEquals("2", runner.pingValue2View.getText().toString());
		assertEquals("0", runner.pingValue3View.getText().toString());
		assertFalse(runner.pingValue6View.getText().toString(), "0.0 ms".equals(runner.pingValue6View.getText().toString()));
		assertMapCounts(39, "2;2;0;");
	}

	// A timeout of 0 ms: every reply comes later than that and counts as lost, on the subway test's
	// screen too.
	@Test
	public void pingRepliesPastTheTimeoutCountAsLost() throws Exception {
		host.mapType = 2;
		callTestPingAct runner = ping("0", "localhost", 0);
		assertEquals("0", runner.pingValue2View.getText().toString());
		assertEquals("2", runner.pingValue3View.getText().toString());
		assertMapCounts(43, "2;0;2;");
	}

	@Test
	public void pingTestPingsItsHostCountTimesAndEndsSoAnotherCanStart() throws Exception {
		NavigationTest nav = new NavigationTest();
		nav.start();
		globalDataPool pool = PlanVoiceTest.pool();
		// Timeout 1000 ms, interval 1 s, count 1, packet size 64, TTL 64, host.
		startTest(nav, R.id.rb_ping, 33, 7, "Ping,1000,1,1,64,64,localhost,");
		assertTrue(TestHost.until(() -> pool.getTestState() == 0));
		assertEquals(1, pool.getSuccessCount(4));
		// Count 2: the test after the first one runs too.
		startTest(nav, R.id.rb_ping, 33, 7, "Ping,1000,1,2,64,64,localhost,");
		assertTrue(TestHost.until(() -> pool.getTestState() == 0));
		// The call history: two pings, two replies, none lost, and the last ping's row.
		List<String> history = PlanVoiceTest.history(nav);
		assertTrue(history.toString(), history.get(0).startsWith("2\n2\n0\n"));
		assertTrue(history.toString(), history.get(1).startsWith("002 Ping"));
		assertEquals("Success", history.get(2));
	}
}
