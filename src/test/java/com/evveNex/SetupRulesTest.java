package com.evveNex;

import static com.evveNex.SetupTest.UDID;
import static com.evveNex.SetupTest.click;
import static com.evveNex.SetupTest.dialog;
import static com.evveNex.SetupTest.idle;
import static com.evveNex.SetupTest.siteFile;
import static com.evveNex.SetupTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.provider.Settings;
import android.view.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetupRulesTest {
	// J17 rules: a file for another phone (UDID) or of another kind is not loaded.
	@Test
	public void siteFileOfAnotherPhoneOrKindIsRefused() throws Exception {
		TestHost.prepare();
		startApp();
		menu_setup2 setup = (menu_setup2) menu_setup2.instance;
		File dir = new File(setup.getBtsPath(0));
		dir.mkdirs();
		String[] cases = { "other.bin", "wifi.bin" };
		Files.write(new File(dir, cases[0]).toPath(), siteFile("359999999999999", 0, "BTS-OTHER"));
		Files.write(new File(dir, cases[1]).toPath(), siteFile(UDID, 10, "AP-1"));
		for (String name : cases) {
			setup.btState = 0;
			setup.cityNames = new String[] { name };
			setup.pnBetaFlags = new boolean[] { true };
			setup.progressHandler.sendEmptyMessage(0);
			idle(10);
			SetupTest.join(setup);
			assertEquals(name, 0, setup.appData.getLteBtsList().size());
			setup.handlerThread = null;
		}
		assertNotNull(dialog("Phone UDID and file UDID not same"));
		assertFalse("no Excel file is made from another phone's file", new File(dir, "other.bin.xls").exists());
	}

	// J29 rules: while a test runs, Quit and the back key are refused; with GPS already off, Quit
	// ends the app without asking about GPS.
	@Test
	public void quitIsRefusedWhileTestingAndAsksNothingWhenGpsIsOff() throws Exception {
		TestHost.prepare();
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "network");
		evveNex app = startApp();
		app.dataPool.setTestState(1);
		shadowOf((android.app.Activity) app).clickMenuItem(4);
		click(dialog("Now is testing..."), DialogInterface.BUTTON_POSITIVE);
		app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(dialog(app.getString(R.string.alert_4)), DialogInterface.BUTTON_POSITIVE);
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

		app.dataPool.setTestState(0);
		shadowOf((android.app.Activity) app).clickMenuItem(4);
		click(dialog("Do you want to quit?"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
