package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlanVoiceTest {
	private static String read(String relative) throws Exception {
		return new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), relative).toPath()));
	}

	@Test
	public void planMainAppliesAndSavesTheBearerAndTestAndReadsThemBack() throws Exception {
		NavigationTest nav = new NavigationTest();
		nav.start();
		globalDataPool pool = (globalDataPool) nav.app.getApplication();
		nav.plan(0, R.id.rb_wifi, R.id.rb_ftp); // AutoCall, Outdoor; Wi-Fi, FTP, OK
		nav.on(14); // its plan editor: plan main, left, saved the plan
		assertEquals(1, pool.getCallType());
		assertEquals(2, pool.getNetworkMode());
		assertTrue(((WifiManager) nav.app.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
		assertEquals("PLANMAIN,0,1,0,1,0,0,0,0,\r\n", read("SPOT-WiFi/Plan/Main/Plan.txt"));

		nav.leftMenu(3);
		shadowOf(NavigationTest.dialog()).clickOnItem(0);
		nav.on(0);
		menuPlanMain plan = (menuPlanMain) nav.app.getCurrentActivity();
		assertTrue(((RadioButton) plan.findViewById(R.id.rb_wifi)).isChecked());
		assertTrue(!((RadioButton) plan.findViewById(R.id.rb_wcdma)).isChecked());
		assertTrue(((RadioButton) plan.findViewById(R.id.rb_ftp)).isChecked());
		assertTrue(!((RadioButton) plan.findViewById(R.id.rb_voice)).isChecked());
	}

	// A choice dialog's item, then its OK.
	static void choose(int item) {
		shadowOf(DataTestsTest.lastDialog()).clickOnItem(item);
		WebVodPingTest.click(DialogInterface.BUTTON_POSITIVE);
	}

	// Left menu AutoCall, Outdoor, then plan main's Wi-Fi and the test and OK: its plan editor.
	static ExpandableListActivity editor(NavigationTest nav, int test, int tab) throws Exception {
		nav.plan(0, R.id.rb_wifi, test);
		nav.on(tab);
		return (ExpandableListActivity) nav.app.getCurrentActivity();
	}

	// With the SD card out, plan main says so and opens without its choices; the app goes on.
	@Test
	public void planMainWithoutTheSdCardSaysSo() throws Exception {
		NavigationTest nav = new NavigationTest();
		TestHost.prepare();
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_REMOVED);
		nav.app = org.robolectric.Robolectric.buildActivity(evveNex.class).setup().visible().get();
		nav.leftMenu(3);
		shadowOf(NavigationTest.dialog()).clickOnItem(0);
		nav.on(0);
		assertTrue(org.robolectric.shadows.ShadowToast.showedToast("SD memory not found, Connection and retry!"));
	}

	@Test
	public void voicePlanEditorSavesTheTypedPlanOnLeavingAndOpensASavedOne() throws Exception {
		NavigationTest nav = new NavigationTest();
		nav.start();
		menuPlanVoiceTest editor = (menuPlanVoiceTest) editor(nav, R.id.rb_voice, 13);
		ExpandableListView rows = editor.getExpandableListView();
		DataTestsTest.tapRow(rows, 0, 0);
		choose(1); // Call Type: Continuous call
		String[] typed = { "0101234", "5", "7", "9", "3" }; // the number; idle, setup, traffic time; the count
		for (int i = 0; i < typed.length; i++) {
			DataTestsTest.tapRow(rows, 0, 1 + i);
			DataTestsTest.type(typed[i]);
		}
		DataTestsTest.tapRow(rows, 0, 9);
		choose(2); // Call Patten
		nav.click(R.id.bt_tab_menu1); // Home: leaving the editor saves its plan
		nav.on(31);
		assertEquals("Voice,0,3,0101234,5,7,9,1,0,0,0,2,\r\n", read("SPOT-WiFi/Plan/Voice/VoicePlan.txt"));

		// Plan Open: a saved plan shows in the rows and becomes the current one.
		Files.write(new File(Environment.getExternalStorageDirectory(), "SPOT-WiFi/Plan/Voice/Other.txt").toPath(),
				"Voice,0,4,0109999,1,2,3,0,1,60,1,3,\r\n".getBytes());
		editor(nav, R.id.rb_voice, 13).findViewById(R.id.btn_planOpen).performClick();
		shadowOf(DataTestsTest.lastDialog()).clickOnItem(Arrays.asList(editor.fileNames).indexOf("Other.txt"));
		WebVodPingTest.click(DialogInterface.BUTTON_NEUTRAL);
		List<String> shown = new ArrayList<>();
		for (Object row : (List) editor.groups.get(0)) shown.add(String.valueOf(((Map) row).get("ItemValue")));
		assertEquals(Arrays.asList("Call by Call", "0109999", "1", "2", "3", "4", "ON", "60", "ON", "\ucc29\uc2e0\ub9cc"), shown);
		assertEquals("Voice,0,4,0109999,1,2,3,0,1,60,1,3,\r\n", read("SPOT-WiFi/Plan/Voice/VoicePlan.txt"));
	}

	// The phone's active plan file of the plan record (each plan editor reloads it when shown).
	static void planFile(int record, String line) throws Exception {
		globalDataPool pool = (globalDataPool) RuntimeEnvironment.getApplication();
		File file = new File(pool.getPlanFilePath(pool.getSdPath(), record));
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), (line + "\r\n").getBytes());
	}

	static void startVoice(NavigationTest nav, String plan) throws Exception {
		startVoice(nav, 0, plan);
	}

	// Starts the voice test of the plan on the map of the Map Type (0 Outdoor, 1 Inbuilding: the
	// walk test, 2 Subway).
	static void startVoice(NavigationTest nav, int mapType, String plan) throws Exception {
		WebVodPingTest.startTest(nav, R.id.rb_voice, 13, 0, plan, "run", mapType);
	}

	// The phone answers the test's first call; returns the numbers dialed.
	static List<String> answer() throws Exception {
		List<String> dialed = new ArrayList<>();
		for (int i = 0; i < 20 && dialed.isEmpty(); i++)
			dialed = phone(true, 1);
		return dialed;
	}

	// A call screen as the phone's call of the plan's call seconds goes on: once its traffic row
	// (the plan's time / the time measured) comes to 2 s of the call, its setup row holds the dial
	// to answer time (under the plan's 3 s of dial time); returns its idle row.
	static String idleRow(Activity screen, int call) throws Exception {
		String traffic = " +" + call + " / [2-9]";
		assertTrue(TestHost.until(() -> WebVodPingTest.text(screen, R.id.tv_traffic).matches(traffic)));
		String setup = WebVodPingTest.text(screen, R.id.tv_setup);
		double time = Double.parseDouble(setup.substring(setup.indexOf('/') + 1));
		assertTrue(setup, setup.startsWith("   3 / ") && time > 0 && time < 3);
		return WebVodPingTest.text(screen, R.id.tv_idle);
	}

	// The phone: it answers each call the app dials (when answer); the app hangs up. Runs until the
	// voice test ends and 2 s more, and returns the numbers dialed.
	static List<String> phone(boolean answer) throws Exception {
		return phone(answer, 120);
	}

	// ... or for at most passes half seconds.
	static List<String> phone(boolean answer, int passes) throws Exception {
		globalDataPool pool = pool();
		TelephonyManager tm = (TelephonyManager) pool.getSystemService(Context.TELEPHONY_SERVICE);
		List<String> dialed = new ArrayList<>();
		for (int i = 0, after = 0; i < passes && after < 4; i++) {
			NavigationTest.idle();
			for (Intent next; (next = shadowOf(pool).getNextStartedActivity()) != null;)
				if (Intent.ACTION_CALL.equals(next.getAction())) {
					dialed.add(next.getDataString());
					if (answer) shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
				}
			if (pool.getFirstTestState() == 0) after++;
		}
		return dialed;
	}

	@Test
	public void voiceTestDialsItsCountEndsAndItsCallScreensShowTheCounts() throws Exception {
		NavigationTest nav = new NavigationTest();
		nav.start();
		// 1 call, idle 1 s, dial 3 s, call 6 s: the Call screen and the outdoor map show the times
		// measured as the call goes on.
		startVoice(nav, "Voice,0,1,0101234,1,3,6,0,0,0,0,0,");
		List<String> dialed = answer();
		// The phone receives 10 kB each tenth of a second of the call: the current rate shows it.
		for (int i = 1; i <= 25; i++) {
			org.robolectric.shadows.ShadowTrafficStats.setTotalRxBytes(i * 10000);
			Thread.sleep(100);
		}
		assertTrue(pool().getCurrentRate() > 0);
		nav.rfRow(0); // "1. Call History": the call state
		nav.on(10);
		assertEquals("   1 / 1", idleRow(nav.app.getCurrentActivity(), 6));
		nav.leftMenu(2); // Map
		nav.on(3);
		assertEquals("   1 / 1", idleRow(nav.app.getCurrentActivity(), 6));
		dialed.addAll(phone(true));
		assertEquals(Arrays.asList("tel:0101234"), dialed);

		// On the in-building map: the walk test's screen shows the voice test and its times.
		startVoice(nav, 1, "Voice,0,2,0107777,1,3,4,0,0,0,0,0,");
		dialed = answer();
		nav.leftMenu(2);
		nav.on(39);
		assertEquals("   1 / 1", idleRow(nav.app.getCurrentActivity(), 4));
		assertEquals(" Voice", WebVodPingTest.text(nav.app.getCurrentActivity(), R.id.tv_call_kind));
		dialed.addAll(phone(true));
		assertEquals(Arrays.asList("tel:0107777", "tel:0107777"), dialed);
		nav.rfRow(0); // "1. Call History": the call state, whose Next shows the history
		nav.on(10);
		assertEquals(" 2", WebVodPingTest.text(nav.app.getCurrentActivity(), R.id.tv_try_cnt));
		assertEquals(" 2", WebVodPingTest.text(nav.app.getCurrentActivity(), R.id.tv_success));
		nav.app.getCurrentActivity().findViewById(R.id.btn_next).performClick();
		nav.on(19);
		// The summary (calls, success, drop, fail) and the last call's row.
		Map summary = (Map) ((ListView) nav.app.getCurrentActivity().findViewById(R.id.ListViewRfData)).getAdapter().getItem(0);
		assertTrue(summary.toString(), summary.get("ItemValue").toString().startsWith("2\n2\n0\n0\n"));
		Map row = (Map) ((ListView) nav.app.getCurrentActivity().findViewById(R.id.ListViewNeigList)).getAdapter().getItem(1);
		assertTrue(row.get("ItemList").toString().startsWith("002 Voice"));
		assertEquals("SUCCESS", row.get("ItemValue"));

		// A call the phone does not answer within the dial time is a fail, and the test ends.
		startVoice(nav, "Voice,0,1,0101234,0,1,1,0,0,0,0,0,");
		assertEquals(1, phone(false).size());
		assertEquals(1, pool().getFailCount(0));

		// A terminating test on the subway map: the phone rings, the app answers and shows its call
		// overlay, whose times and counts follow the call, as the subway test's screen does.
		startVoice(nav, 2, "Voice,0,1,0101234,0,3,6,0,0,0,1,3,"); // call pattern on, 3: terminating only
		TelephonyManager tm = (TelephonyManager) pool().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
		Intent overlay = null;
		for (int i = 0; i < 20 && overlay == null; i++) {
			NavigationTest.idle();
			for (Intent next; (next = shadowOf(pool()).getNextStartedActivity()) != null;)
				if (next.getComponent() != null && next.getComponent().getClassName().equals(ViewCallState2.class.getName())) overlay = next;
		}
		assertTrue(overlay != null);
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		ViewCallState2 screen = Robolectric.buildActivity(ViewCallState2.class, overlay).setup().get();
		assertEquals(" 1", WebVodPingTest.text(screen, R.id.tv_tot_cnt));
		assertEquals("   0 / 0", idleRow(screen, 6));
		nav.leftMenu(2);
		nav.on(43);
		assertEquals("   0 / 0", idleRow(nav.app.getCurrentActivity(), 6));
		assertTrue(TestHost.until(() -> " 1".equals(WebVodPingTest.text(screen, R.id.tv_success))));
		assertEquals(" 1", WebVodPingTest.text(screen, R.id.tv_try_cnt));
	}

	// Left menu RF's "1. Call History" (the call state), then its Next: the call history, once it
	// shows the test's statistics row ("  C"): its summary's values, its first call row's title and
	// result.
	static List<String> history(NavigationTest nav) throws Exception {
		nav.rfRow(0);
		nav.on(10);
		nav.app.getCurrentActivity().findViewById(R.id.btn_next).performClick();
		nav.on(19);
		viewCallHistoryInfoAct history = (viewCallHistoryInfoAct) nav.app.getCurrentActivity();
		assertTrue(TestHost.until(() -> RfWifiTest.cell(history.listneig, 2, "ItemList").startsWith("  C")));
		return Arrays.asList(RfWifiTest.cell(history.list1st, 0, "ItemValue"), RfWifiTest.cell(history.listneig, 1, "ItemList"),
				RfWifiTest.cell(history.listneig, 1, "ItemValue"));
	}

	// A long voice test (5 calls of 30 s) whose first call the phone answered.
	static void startLongCall(NavigationTest nav) throws Exception {
		startVoice(nav, "Voice,0,5,0101234,0,3,30,0,0,0,0,0,");
		assertEquals(1, answer().size());
	}

	// After a stop: the app dials no more, its test has ended and its log is closed.
	static void assertStopped() throws Exception {
		assertEquals(0, phone(true, 6).size());
		assertEquals(0, pool().getTestState());
		assertNull(pool().logStream);
	}

	@Test
	public void everyStopPathEndsTheRunningTestAndClosesItsLog() throws Exception {
		NavigationTest nav = new NavigationTest();
		nav.start();
		startLongCall(nav);
		// No to the stop question leaves the test running.
		nav.leftMenu(4);
		assertEquals("Do you want to stop the call?", NavigationTest.message());
		WebVodPingTest.click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, pool().getFirstTestState());
		nav.leftMenu(4);
		WebVodPingTest.click(DialogInterface.BUTTON_POSITIVE);
		assertStopped();

		startLongCall(nav);
		nav.click(R.id.bt_tab_menu3_1);
		assertEquals("Do you want to stop the call?", NavigationTest.message());
		WebVodPingTest.click(DialogInterface.BUTTON_POSITIVE);
		assertStopped();

		startLongCall(nav); // the plan editor's Call Start, pressed again
		nav.press(R.id.btn_callStart);
		assertStopped();
	}

	static globalDataPool pool() {
		return (globalDataPool) RuntimeEnvironment.getApplication();
	}

	@Test
	public void scenarioPlanSavesItsRepeatCountAndSteps() throws Exception {
		NavigationTest nav = new NavigationTest();
		nav.start();
		menuPlanScenario editor = (menuPlanScenario) editor(nav, R.id.rb_scenario, 17);
		DataTestsTest.tapRow(editor.getExpandableListView(), 0, 0);
		DataTestsTest.type("2"); // Repetition Count
		DataTestsTest.tapRow(editor.getExpandableListView(), 1, 0);
		shadowOf(DataTestsTest.lastDialog()).clickOnItem(1); // step (0): Voice, then its plan
		shadowOf(DataTestsTest.lastDialog()).clickOnItem(Arrays.asList(editor.mylist).indexOf("VoicePlan.txt"));
		WebVodPingTest.click(DialogInterface.BUTTON_NEUTRAL);
		nav.click(R.id.bt_tab_menu1); // Home: leaving the editor saves its plan
		nav.on(31);
		assertEquals("SCENARIO,2,1=VoicePlan.txt,0=None,0=None,0=None,0=None,0=None,0=None,0=None,\r\n",
				read("SPOT-WiFi/Plan/Scenario/ScenarioPlan.txt"));
	}
}
