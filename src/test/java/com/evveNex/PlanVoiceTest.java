package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.RadioButton;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlanVoiceTest {
	private static evveNex start() {
		TestHost.prepare();
		return Robolectric.buildActivity(evveNex.class).setup().visible().get();
	}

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
		assertEquals(2, pool.testIndex);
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

	@Test
	public void voicePlanEditorSavesThePlanOnLeavingAndOpensASavedOne() throws Exception {
		evveNex main = start();
		globalDataPool pool = (globalDataPool) main.getApplication();
		main.tabHost.setCurrentTab(13);
		menuPlanVoiceTest editor = (menuPlanVoiceTest) main.getCurrentActivity();
		pool.I(3); pool.h("0101234"); pool.L(5); pool.J(7); pool.K(9); pool.M(1); pool.N(2);

		main.tabHost.setCurrentTab(20);
		assertEquals("Voice,0,3,0101234,5,7,9,1,0,0,0,2,\r\n", read("SPOT-WiFi/Plan/Voice/VoicePlan.txt"));

		File other = new File(Environment.getExternalStorageDirectory(), "SPOT-WiFi/Plan/Voice/Other.txt");
		Files.write(other.toPath(), "Voice,0,4,0109999,1,2,3,0,1,60,1,3,\r\n".getBytes());
		editor.loadPlan(other.getPath());
		assertEquals(4, pool.aJ());
		assertEquals("0109999", pool.aK());
		assertEquals(60, pool.aS());
		assertEquals(3, pool.aP());
		// Opening a plan makes it the current one.
		assertEquals("Voice,0,4,0109999,1,2,3,0,1,60,1,3,\r\n", read("SPOT-WiFi/Plan/Voice/VoicePlan.txt"));
	}

	@Test
	public void voiceRunnerDialsThePlanNumberAndCountsTheHeldCallAsSuccess() throws Exception {
		evveNex main = start();
		globalDataPool pool = (globalDataPool) main.getApplication();
		// 1 call by call, number 0101234, idle 0 s, setup 3 s, traffic 1 s, originating only.
		pool.I(1); pool.h("0101234"); pool.L(0); pool.J(3); pool.K(1); pool.M(0); pool.O(0); pool.N(0);
		main.tabHost.setCurrentTab(6);
		TelephonyManager tm = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
		pool.aZ(1); // what the voice plan's Call Start sets

		Intent call = null;
		for (int i = 0; i < 600 && call == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;)
				if (Intent.ACTION_CALL.equals(next.getAction())) call = next;
		}
		assertNotNull("the runner dials", call);
		assertEquals("tel:0101234", call.getDataString());
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		for (int i = 0; i < 600 && pool.bk(0) == 0; i++) Thread.sleep(50);
		assertEquals(1, pool.bk(0)); // the voice slot the call screens show
		assertEquals(1, pool.totalCount);

	}

	@Test
	public void scenarioPlanSavesItsRepeatCountAndSteps() throws Exception {
		evveNex main = start();
		globalDataPool pool = (globalDataPool) main.getApplication();
		main.tabHost.setCurrentTab(17);
		pool.v(2);
		pool.a(0, 1);
		pool.a(0, "VoicePlan.txt");
		main.tabHost.setCurrentTab(20);
		assertTrue(read("SPOT-WiFi/Plan/Scenario/ScenarioPlan.txt").startsWith("SCENARIO,2,1=VoicePlan.txt,"));
	}
}
