package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.evveNex.DataTestsTest.idle;
import static com.evveNex.DataTestsTest.lastDialog;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;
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
	// The launcher start and the app's own tab switch, as the FTP tests make them.
	final DataTestsTest host = new DataTestsTest();
	evveNex app;
	globalDataPool pool;

	void start() {
		host.start();
		app = host.app;
		pool = host.pool;
	}

	Object toTab(int tab) throws Exception {
		return host.toTab(tab);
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

	// Call Start: answers "Test Information" (when asked) with Yes, and the test name with OK.
	static void callStart(Activity plan) {
		plan.findViewById(R.id.btn_callStart).performClick();
		if ("Test Information".equals(String.valueOf(shadowOf(lastDialog()).getTitle())))
			click(DialogInterface.BUTTON_POSITIVE);
		click(DialogInterface.BUTTON_POSITIVE);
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

	@Test
	public void httpPlanLoadsItsSiteAndCountsTheSuccess() throws Exception {
		AtomicInteger hits = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/page", exchange -> {
			hits.incrementAndGet();
			byte[] body = "<html>ok</html>".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String site = "127.0.0.1:" + server.getAddress().getPort() + "/page";
			// Total 1, URL count 1, Traffic 5 s, Idle 1 s, the site.
			startWithPlan(2, "HTTP,1,1,5,1," + site + ",");
			callStart((Activity) toTab(15));
			assertEquals(1, pool.getThirdTestState());
			callTestHTTPAct runner = (callTestHTTPAct) toTab(8);
			for (int i = 0; i < 300 && shadowOf(runner.webView).getLastLoadedUrl() == null; i++) idle(50);
			assertEquals("http://" + site, shadowOf(runner.webView).getLastLoadedUrl());
			browse(runner.webView, "http://" + site);
			for (int i = 0; i < 150 && runner.successCounts[0] == 0; i++) idle(50);
			assertEquals(1, hits.get());
			assertEquals(1, runner.successCounts[0]);
			assertEquals("1", runner.siteWidgets[0].successText.getText().toString());
			pool.stopCall();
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
		callStart((Activity) toTab(16));
		callTestVODAct runner = (callTestVODAct) toTab(9);
		for (int i = 0; i < 300 && runner.successCount == 0; i++) idle(50);
		assertEquals(url, runner.videoUrl);
		assertEquals(1, runner.successCount);
		assertEquals(0, runner.errCount);
		for (int i = 0; i < 150 && runner.running; i++) idle(50);
		assertFalse("the VOD test ends after its total count", runner.running);
	}

	@Test
	public void pingPlanPingsItsHostCountTimesAndCountsTheReplies() throws Exception {
		// Timeout 1000 ms, Interval 1 s, Count 2, Packet size 64, TTL 64, host.
		startWithPlan(7, "Ping,1000,1,2,64,64,localhost,");
		callStart((Activity) toTab(33));
		assertEquals(1, pool.getFifthTestState());
		callTestPingAct runner = (callTestPingAct) toTab(32);
		for (int i = 0; i < 450 && (pool.pingSentCount < 2 || pool.pingSuccessCount + pool.pingLostCount < 2); i++) idle(50);
		assertEquals(2, pool.pingSentCount);
		assertEquals(2, pool.pingSuccessCount);
		assertEquals(0, pool.pingLostCount);
	}
}
