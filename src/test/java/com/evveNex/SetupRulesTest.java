/*
 * Starts a voice test, checks that both Quit and the back key only show a refusal while it runs,
 * then stops the test and checks that Quit kills the process without a GPS prompt.
 */
package com.evveNex;

import static com.evveNex.SetupTest.click;
import static com.evveNex.SetupTest.dialog;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.provider.Settings;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetupRulesTest {
	// Rules: while a test runs, Quit and the back key are refused; with GPS already off, Quit
	// ends the app without asking about GPS.
	@Test
	public void quitIsRefusedWhileTestingAndAsksNothingWhenGpsIsOff() throws Exception {
		TestHost.prepare();
		// The allowed providers leave out gps, so the final Quit goes straight to ending the
		// process.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "network");
		NavigationTest nav = new NavigationTest();
		nav.start();
		PlanVoiceTest.startLongCall(nav); // a voice test runs
		evveNex app = nav.app;
		// Options item 4 is Quit; during a test it shows the refusal instead of the quit question.
		shadowOf((android.app.Activity) app).clickMenuItem(4);
		click(dialog("Now is testing..."), DialogInterface.BUTTON_POSITIVE);
		app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(dialog(app.getString(R.string.alert_4)), DialogInterface.BUTTON_POSITIVE);
		// Neither refusal killed the process.
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

		nav.leftMenu(4); // Stop
		click(dialog("Do you want to stop the call?"), DialogInterface.BUTTON_POSITIVE);
		// Waits up to 10 s for the pool's test state to return to 0 before quitting again.
		assertTrue(TestHost.until(() -> app.dataPool.getTestState() == 0));
		shadowOf((android.app.Activity) app).clickMenuItem(4);
		click(dialog("Do you want to quit?"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
