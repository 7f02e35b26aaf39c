package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WebVodPingTest {
	// With no test running, toolbar 3_1 starts one: Map Type (Outdoor), then plan main's test and
	// OK open its plan editor (tab editor), which reads the phone's plan file of the record; then
	// Call Start, answered as callStart does.
	static Activity startTest(NavigationTest nav, int test, int editor, int record, String plan) throws Exception {
		nav.click(R.id.bt_tab_menu3_1);
		shadowOf(NavigationTest.dialog()).clickOnItem(0);
		nav.on(0);
		PlanVoiceTest.planFile(record, plan);
		nav.click(test);
		nav.click(R.id.bt_ok);
		nav.on(editor);
		callStart(nav.app.getCurrentActivity());
		return nav.app.getCurrentActivity();
	}

	// Call Start: answers "Test Information" (when asked) with Yes, and the test name with OK.
	static void callStart(Activity plan) {
		plan.findViewById(R.id.btn_callStart).performClick();
		if ("Test Information".equals(String.valueOf(shadowOf(NavigationTest.dialog()).getTitle())))
			click(DialogInterface.BUTTON_POSITIVE);
		click(DialogInterface.BUTTON_POSITIVE);
	}

	// A dialog button's listener runs from the main looper.
	static void click(int button) {
		NavigationTest.dialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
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
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				try (InputStream in = connection.getInputStream()) {
					in.readAllBytes();
				}
				shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
				shadowOf(view).getWebViewClient().onPageFinished(view, url);
			} catch (java.io.IOException e) {
				shadowOf(view).getWebViewClient().onReceivedError(view, -2, e.getMessage(), url);
			}
		}
		return loaded;
	}

	@Test
	public void httpTestLoadsItsSitesItsTotalCountTimesAndEnds() throws Exception {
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
			// Total 1, two URLs, traffic 5 s, idle 1 s; the phone has the plan when the app starts.
			String plan = "HTTP,1,2,5,1," + site + "/a," + site + "/b,";
			TestHost.prepare();
			PlanVoiceTest.planFile(2, plan);
			NavigationTest nav = new NavigationTest();
			nav.start();
			startTest(nav, R.id.rb_http, 15, 2, plan);
			nav.rfRow(1); // "2. HTTP View"
			nav.on(8);
			callTestHTTPAct runner = (callTestHTTPAct) nav.app.getCurrentActivity();
			String loaded = browseUntilTheEnd(runner.webView, null);
			assertEquals(2, hits.get());
			assertEquals(" %3d / %3d".formatted(1, 1), text(runner, R.id.tv_try_cnt));

			startTest(nav, R.id.rb_http, 15, 2, "HTTP,2,2,5,1," + site + "/a," + site + "/b,");
			loaded = browseUntilTheEnd(runner.webView, loaded);
			assertEquals(6, hits.get());
			assertEquals(" %3d / %3d".formatted(2, 2), text(runner, R.id.tv_try_cnt));
			assertEquals("2", runner.siteWidgets[1].successText.getText().toString());

			// With the sites' server gone each site counts a fail, and the test ends all the same.
			server.stop(0);
			startTest(nav, R.id.rb_http, 15, 2, plan);
			browseUntilTheEnd(runner.webView, loaded);
			assertEquals(0, PlanVoiceTest.pool().getThirdTestState());
			assertEquals(1, runner.failCounts[0]);
			assertEquals(1, runner.failCounts[1]);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void vodTestPlaysItsUrlItsTotalCountTimesAndItsScreenShowsTheCounts() throws Exception {
		String url = "http://127.0.0.1/v.mp4";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(300, 0));
		NavigationTest nav = new NavigationTest();
		nav.start();
		globalDataPool pool = PlanVoiceTest.pool();
		// Total 1, URL, idle 1 s, traffic 5 s, five file types.
		startTest(nav, R.id.rb_vod, 16, 6, "VOD,1," + url + ",1,5,a,b,c,d,e,");
		TestHost.until(() -> pool.getTestState() == 0);
		startTest(nav, R.id.rb_vod, 16, 6, "VOD,2," + url + ",1,5,a,b,c,d,e,");
		nav.rfRow(1); // "2. VOD View"
		nav.on(9);
		callTestVODAct runner = (callTestVODAct) nav.app.getCurrentActivity();
		TestHost.until(() -> pool.getTestState() == 0);
		TestHost.until(() -> text(runner, R.id.tv_success).equals(" 2"));
		assertEquals("  2 /   2", text(runner, R.id.tv_vod_time));
		assertEquals(" 2", text(runner, R.id.tv_try_cnt));
		assertEquals(" 0", text(runner, R.id.tv_fail));

		// A URL with no video behind it counts an error, and the test ends all the same.
		startTest(nav, R.id.rb_vod, 16, 6, "VOD,1,http://127.0.0.1/none.mp4,1,5,a,b,c,d,e,");
		nav.rfRow(1);
		TestHost.until(() -> pool.getTestState() == 0);
		TestHost.until(() -> text(runner, R.id.tv_fail).equals(" 1"));
		assertEquals(" 0", text(runner, R.id.tv_success));
	}

	@Test
	public void pingTestPingsItsHostCountTimesAndEndsSoAnotherCanStart() throws Exception {
		NavigationTest nav = new NavigationTest();
		nav.start();
		globalDataPool pool = PlanVoiceTest.pool();
		// Timeout 1000 ms, interval 1 s, count 1, packet size 64, TTL 64, host.
		startTest(nav, R.id.rb_ping, 33, 7, "Ping,1000,1,1,64,64,localhost,");
		assertTrue(TestHost.until(() -> pool.getTestState() == 0));
		assertEquals(1, pool.pingSuccessCount);
		// Count 2: the test after the first one runs too.
		startTest(nav, R.id.rb_ping, 33, 7, "Ping,1000,1,2,64,64,localhost,");
		assertTrue(TestHost.until(() -> pool.getTestState() == 0));
		assertEquals(2, pool.pingSentCount);
		assertEquals(2, pool.pingSuccessCount);
		// A host that does not resolve: its ping is lost, and the test ends.
		startTest(nav, R.id.rb_ping, 33, 7, "Ping,1000,1,1,64,64,no-such-host.invalid,");
		assertTrue(TestHost.until(() -> pool.getTestState() == 0));
		assertEquals(1, pool.pingLostCount);
	}
}
