package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.GridView;
import android.widget.ListView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Every screen is reached from the launcher by the user's taps. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	evveNex app;

	void start() {
		TestHost.prepare();
		app = Robolectric.buildActivity(evveNex.class).setup().visible().get();
	}

	/** The phone's current plan file of a kind (0 voice .. 7 ping), then the app starts. */
	void startWithPlan(int kind, String line) throws Exception {
		globalDataPool pool = (globalDataPool) RuntimeEnvironment.getApplication();
		TestHost.prepare();
		java.io.File file = new java.io.File(pool.getPlanFilePath(pool.getSdPath(), kind));
		file.getParentFile().mkdirs();
		java.nio.file.Files.write(file.toPath(), (line + "\r\n").getBytes());
		start();
	}

	/** A tap on a button of the launcher's bars. */
	void click(int id) throws InterruptedException {
		app.findViewById(id).performClick();
		idle();
	}

	/** A tap on a button of the screen shown. */
	void press(int id) throws InterruptedException {
		app.getCurrentActivity().findViewById(id).performClick();
		idle();
	}

	/** The app shows tab `tab` (a switch is asynchronous). */
	void on(int tab) throws InterruptedException {
		TestHost.until(() -> app.tabHost.getCurrentTab() == tab);
		assertEquals(tab, app.tabHost.getCurrentTab());
	}

	void leftMenu(int item) throws InterruptedException {
		click(R.id.btn_slide_menu);
		TestHost.tap((GridView) app.findViewById(R.id.gv_left_main_menu), item);
		idle();
	}

	void rightMenu(int item) throws InterruptedException {
		click(R.id.btn_menu_config);
		TestHost.tap((GridView) app.findViewById(R.id.gv_right_main_menu), item);
		idle();
	}

	/** Left menu RF, then its row `row` (scrolled to, as the list is short on screen). */
	void rfRow(int row) throws InterruptedException {
		leftMenu(1);
		ListView rows = (ListView) app.findViewById(R.id.slidemenuList);
		rows.setSelection(row);
		idle();
		TestHost.tap(rows, row);
		idle();
	}

	/** Left menu AutoCall, a Map Type, then plan main's bearer and test and OK. */
	void plan(int mapType, int bearer, int test) throws InterruptedException {
		leftMenu(3);
		shadowOf(dialog()).clickOnItem(mapType);
		on(0);
		press(bearer);
		press(test);
		press(R.id.bt_ok);
	}

	/** Lets the app's threads and main looper run for half a second. */
	static void idle() throws InterruptedException {
		for (int i = 0; i < 25; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		}
	}

	/** The last screen the app started outside its tabs (the host gives the newest first). */
	static Intent started() throws InterruptedException {
		idle();
		Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
		return last;
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static String message() {
		return String.valueOf(shadowOf(dialog()).getMessage());
	}

	@Test
	public void prevAndNextStepThroughTheViewsAndWrapAround() throws Exception {
		start();
		click(R.id.btn_next);
		on(8); // HTTP View
		click(R.id.btn_next);
		on(9); // VOD View
		click(R.id.btn_prev);
		on(8);
		click(R.id.btn_prev);
		on(31); // Main
		click(R.id.btn_prev);
		on(21); // the last view, Wi-Fi RSSI
		// Off the cycle's views (System Info) the buttons do nothing.
		rightMenu(6);
		on(23);
		click(R.id.btn_next);
		on(23);
		click(R.id.bt_tab_menu1); // Home
		on(31);
		leftMenu(0); // Main: the views' list
		on(2);
		ListView views = (ListView) app.getCurrentActivity().findViewById(R.id.menuList);
		TestHost.tap(views, 1); // "2. Mobile Info"
		on(5);
	}

	@Test
	public void leftMenuRfRowsFollowThePlansTestAndBearer() throws Exception {
		start();
		rfRow(1); // "2. Mobile Info"
		on(5);
		rfRow(0); // "1. Call History": the call state, whose Next shows the history
		on(10);
		press(R.id.btn_next);
		on(19);
		plan(0, R.id.rb_wifi, R.id.rb_http);
		on(15);
		rfRow(4); // "5. WiFi Channel Table"
		on(40);
		press(R.id.btn_next); // its 5 GHz table
		on(41);
		rfRow(1); // "2. HTTP View"
		on(8);
		// Stop with no test running is refused.
		leftMenu(4);
		assertEquals("Now is not testing.!", message());
	}

	@Test
	public void planMainOkOpensTheChosenTestsPlanEditor() throws Exception {
		start();
		plan(0, R.id.rb_wcdma, R.id.rb_ftp);
		on(14);
		plan(1, R.id.rb_wcdma, R.id.rb_ping);
		on(33);
		plan(0, R.id.rb_wcdma, R.id.rb_scenario);
		on(17);
	}

	@Test
	public void mapShowsTheMapTypesMapAndTheInbuildingEditorsLeadToTheWalkTest() throws Exception {
		start();
		plan(1, R.id.rb_wcdma, R.id.rb_voice); // Inbuilding
		on(13);
		leftMenu(2); // Map: the walk test
		on(39);
		click(R.id.bt_tab_menu4); // the toolbar's Map: the floor plan
		on(37);
		press(R.id.bt_ok); // the route
		on(38);
		press(R.id.bt_ok);
		on(39);
		plan(2, R.id.rb_wcdma, R.id.rb_voice); // Subway
		click(R.id.bt_tab_menu4);
		on(43);
		plan(0, R.id.rb_wcdma, R.id.rb_voice); // Outdoor
		leftMenu(2);
		on(3);
		assertEquals("Now is Loading.\r\n Please wait!", ShadowToast.getTextOfLatestToast());
		// Map again while the map shows: no second notice.
		int notices = ShadowToast.shownToastCount();
		leftMenu(2);
		on(3);
		assertEquals(notices, ShadowToast.shownToastCount());
	}

	@Test
	public void quitAndAutoCallAskWhenIdleAndRefuseWhileATestRuns() throws Exception {
		// The phone's ping plan: Timeout 1000 ms, Interval 1 s, Count 30, Packet 64, TTL 64, host.
		startWithPlan(7, "Ping,1000,1,30,64,64,localhost,");
		globalDataPool pool = app.dataPool;
		rightMenu(8); // Quit
		assertEquals(app.getString(R.string.alert_2), message());
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		plan(0, R.id.rb_wcdma, R.id.rb_ping);
		on(33);
		DataTestsTest.callStart(app.getCurrentActivity());
		TestHost.until(() -> pool.getTestState() == 1);
		rfRow(1); // "2. Ping View": the running ping test
		on(32);
		rightMenu(8);
		assertEquals("Now is testing...", message());
		leftMenu(3); // AutoCall
		assertEquals("Now is testing. Please check your call!", message());
		RoboMenu menu = new RoboMenu(app);
		app.onCreateOptionsMenu(menu);
		app.onOptionsItemSelected(menu.findItem(4)); // Quit
		assertEquals("Now is testing...", message());
	}

	/** The dialog shown last whose title starts so, or null. */
	static AlertDialog shown(String title) {
		AlertDialog found = null;
		for (android.app.Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && String.valueOf(shadowOf((AlertDialog) d).getTitle()).startsWith(title))
				found = (AlertDialog) d;
		return found;
	}

	/** The phone's option file of an app version, then the app starts and runs 11 s. */
	void startWithOptionVersion(String version) throws Exception {
		TestHost.prepare();
		java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "SPOT-WiFi/PharosOption.txt");
		file.getParentFile().mkdirs();
		java.nio.file.Files.write(file.toPath(), ("Scan,1,\r\nOption,1," + version + ",\r\n").getBytes());
		start();
		for (int i = 0; i < 110; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
	}

	// The prompt's Confirm downloads the update, the data server's one file of it, into the data
	// folder and hands that file to the installer.
	@Test
	public void anOptionFileOlderThanTheAppBringsTheUpgradePromptAndTheMenuTheList() throws Exception {
		java.util.concurrent.atomic.AtomicInteger hits = new java.util.concurrent.atomic.AtomicInteger();
		com.sun.net.httpserver.HttpServer server = WebVodPingTest.webServer(hits); // the data server
		try {
			startWithOptionVersion("0.9");
			started(); // what the start opened
			AlertDialog prompt = shown(">> Version");
			RoboMenu menu = new RoboMenu(app);
			app.onCreateOptionsMenu(menu);
			app.onOptionsItemSelected(menu.findItem(2)); // Version Upgrade List: the list, no Confirm
			assertEquals(android.view.View.GONE, shown("[ Version Upgrade List ]").getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
			System.setProperty("evveNex.dataServer", "127.0.0.1:" + server.getAddress().getPort());
			prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // Confirm
			Intent install = null;
			for (int i = 0; i < 20 && install == null; i++) install = started();
			java.io.File apk = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "SPOT-WiFi/smartDM.apk");
			assertEquals(android.net.Uri.fromFile(apk), install.getData());
			assertEquals("<html>/mobile/app/android/smartDM.apk</html>", new String(java.nio.file.Files.readAllBytes(apk.toPath())));
			assertEquals(1, hits.get());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void voiceCallStartDialsAndTheCallStateOverlayOpensOnTheCall() throws Exception {
		// Call by call, number 0101234, idle 0 s, setup 3 s, traffic 30 s, originating only.
		startWithPlan(0, "Voice,0,1,0101234,0,3,30,1,0,0,0,0,");
		plan(0, R.id.rb_wcdma, R.id.rb_voice);
		on(13);
		press(R.id.btn_callStart);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // the test's name: OK
		Intent call = null;
		for (int i = 0; i < 20 && call == null; i++)
			if ((call = started()) != null && !Intent.ACTION_CALL.equals(call.getAction())) call = null;
		assertEquals("tel:0101234", call.getDataString());
		TelephonyManager phone = (TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		Intent overlay = null;
		for (int i = 0; i < 30 && overlay == null; i++) overlay = started();
		assertEquals(ViewCallState2.class.getName(), overlay.getComponent().getClassName());
	}

	@Test
	public void reportListSystemInfoAndSetupAreReachedFromTheMenus() throws Exception {
		start();
		leftMenu(5); // Report
		on(24);
		rightMenu(6); // System Info
		on(23);
		rightMenu(1); // Result Report
		on(24);
		plan(0, R.id.rb_wcdma, R.id.rb_ftp);
		on(14);
		click(R.id.bt_tab_menu5); // Settings
		on(4);
		ListView items = ((menuSetActivity) app.getCurrentActivity()).getListView();
		TestHost.tap(items, 0); // "1. Call Plan Setup" opens on the plan's test
		idle();
		Intent opened = started();
		assertEquals(menuCallPlanSetup.class.getName(), opened.getComponent().getClassName());
		menuCallPlanSetup setup = Robolectric.buildActivity(menuCallPlanSetup.class, opened).setup().get();
		assertEquals("plan_ftp", setup.getTabHost().getCurrentTabTag());
		TestHost.tap(items, 1); // "2. Data Server Setup"
		idle();
		assertEquals(menuServerSetup.class.getName(), started().getComponent().getClassName());
	}
}
