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
import android.widget.ExpandableListView;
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
		File file = new File(pool.d(pool.m(), record));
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

	// Stands in for the web engine Robolectric lacks: fetches the URL the WebView was told to load
	// and reports the page the way a WebView does (progress, then finished).
	static void browse(android.webkit.WebView view, String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = connection.getInputStream()) {
			in.readAllBytes();
		}
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
		shadowOf(view).getWebViewClient().onPageFinished(view, url);
	}

	// The HTTP plan editor opens the saved plan's three URLs, then takes a URL count of 2 and two
	// new URLs (a URL typed past the count is not kept); the test loads the first site, counts it,
	// goes on to the second and logs as HTTP.
	@Test
	public void httpPlanTypedWithTwoUrlsLoadsThemInTurn() throws Exception {
		AtomicInteger hits = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			hits.incrementAndGet();
			byte[] body = "<html>ok</html>".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String site = "127.0.0.1:" + server.getAddress().getPort();
			// Total 1, URL count 3, Traffic 5 s, Idle 1 s, three sites.
			startWithPlan(2, "HTTP,1,3,5,1,x.example,y.example,z.example,");
			menuPlanHTTPTest plan = (menuPlanHTTPTest) plan(R.id.rb_http, 15);
			ExpandableListView rows = plan.getExpandableListView();
			assertEquals("z.example", ((java.util.Map) rows.getExpandableListAdapter().getChild(1, 2)).get("ItemValue"));
			String[][] typed = { { "0", "3", "2" }, { "1", "0", site + "/a" }, { "1", "1", site + "/b" }, { "1", "2", site + "/c" } };
			for (String[] row : typed) {
				DataTestsTest.tapRow(rows, Integer.parseInt(row[0]), Integer.parseInt(row[1]));
				DataTestsTest.type(row[2]);
			}
			assertEquals(site + "/b", ((java.util.Map) rows.getExpandableListAdapter().getChild(1, 1)).get("ItemValue"));
			assertEquals("z.example", pool.ag(2));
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
			assertTrue(pool.getLogFilePath(), new File(pool.getLogFilePath()).getName().startsWith("HTTP_"));
			plan.findViewById(R.id.btn_callStart).performClick(); // Call Start again stops it
			for (int i = 0; i < 150 && runner.started; i++) idle(50);
			assertFalse("the HTTP test ends", runner.started);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void vodPlanPlaysItsUrlToTheEndAndCountsTheSuccess() throws Exception {
		String url = "http://127.0.0.1/v.mp4";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(300, 0));
		// Total 1, URL, Idle 1 s, Traffic 5 s, five file types.
		startWithPlan(6, "VOD,1," + url + ",1,5,a,b,c,d,e,");
		DataTestsTest.callStart(plan(R.id.rb_vod, 16));
		callTestVODAct runner = (callTestVODAct) app.getLocalActivityManager().getActivity("VOD");
		for (int i = 0; i < 300 && runner.successCount == 0; i++) idle(50);
		assertEquals(url, runner.videoUrl);
		assertEquals(1, runner.successCount);
		assertEquals(0, runner.errCount);
		for (int i = 0; i < 150 && runner.running; i++) idle(50);
		assertFalse("the VOD test ends after its total count", runner.running);
	}

	// Runs the saved ping plan (Timeout, Interval 1 s, Count 2, Packet size 64, TTL 64, host) from
	// Call Start until its two pings are counted; a data server port is typed into the setup first.
	callTestPingAct ping(String timeout, String target, int dataServer) throws Exception {
		startWithPlan(7, "Ping," + timeout + ",1,2,64,64," + target + ",");
		if (dataServer != 0) host.typeDataServer(dataServer);
		DataTestsTest.callStart(plan(R.id.rb_ping, 33));
		assertEquals(1, pool.getFifthTestState());
		callTestPingAct runner = (callTestPingAct) app.getLocalActivityManager().getActivity("Ping");
		for (int i = 0; i < 450 && (pool.pingSentCount < 2 || pool.pingSuccessCount + pool.pingLostCount < 2); i++) idle(50);
		assertEquals("2", runner.pingValue1View.getText().toString());
		return runner;
	}

	// A numeric host's replies ("from 127.0.0.1:") count; the PING log reads back with both replies
	// and goes to the data server.
	@Test
	public void pingOfANumericHostIsLoggedAndUploaded() throws Exception {
		File home = Files.createTempDirectory("ftp").toFile();
		int[] port = new int[1];
		FtpServer server = DataTestsTest.ftpServer(home, port);
		try {
			callTestPingAct runner = ping("1000", "127.0.0.1", port[0]);
			assertEquals("2", runner.pingValue2View.getText().toString());
			File log = new File(pool.getLogFilePath());
			assertTrue(log.getName(), log.getName().startsWith("PING_"));
			DataTestsTest.assertUploaded(home, log);
			List<String> report = host.report(log);
			host.assertTimes(report);
			assertEquals(Arrays.asList("4/2", "4/2"), report.subList(2, report.size()));
		} finally {
			server.stop();
		}
	}

	// A named host's reply ("from localhost (127.0.0.1):") gives its round-trip time.
	@Test
	public void pingOfANamedHostReadsTheReplyTimes() throws Exception {
		callTestPingAct runner = ping("1000", "localhost", 0);
		assertEquals("2", runner.pingValue2View.getText().toString());
		assertEquals("0", runner.pingValue3View.getText().toString());
		assertFalse(runner.pingValue6View.getText().toString(), "0.0 ms".equals(runner.pingValue6View.getText().toString()));
	}

	// A timeout of 0 ms: every reply comes later than that and counts as lost.
	@Test
	public void pingRepliesPastTheTimeoutCountAsLost() throws Exception {
		callTestPingAct runner = ping("0", "localhost", 0);
		assertEquals("0", runner.pingValue2View.getText().toString());
		assertEquals("2", runner.pingValue3View.getText().toString());
	}
}
