/*
 * Robolectric tests that start the launcher activity evveNex and check its first screens and its
 * two menu grids. The first test checks the application type, the splash activity started first,
 * tab 20 showing viewGraphAct, the RF tab's activity, the data folder, and then waits for the
 * expiry dialog. The second test opens the right menu and taps its items, then checks labels drawn
 * into recycled grid item views with the label helper.
 */
package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void launcherStartsOnItsFirstScreenAndTheExpiryCheckStops() throws Exception {
		TestHost.prepare();
		evveNex activity = Robolectric.buildActivity(evveNex.class).setup().visible().get();

		assertTrue(activity.getApplication() instanceof globalDataPool);
		Intent splash = shadowOf((android.app.Activity) activity).getNextStartedActivity();
		assertEquals(SplashMainAct.class.getName(), splash.getComponent().getClassName());
		assertEquals(20, activity.tabHost.getCurrentTab());
		assertTrue(activity.getCurrentActivity() instanceof viewGraphAct);
		assertTrue(activity.getLocalActivityManager().getActivity("RF") instanceof viewRfInfoAct);
		// viewRfInfoAct's tab was created at the start and laid out the data folder.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "SPOT-WiFi").isDirectory());

		// The expiry dialog shows up later, so this polls for up to 200 rounds, each sleeping 20
		// ms of real time and advancing the main looper 100 ms, and stops once a showing
		// AlertDialog titled "Expired Date" is found.
		AlertDialog expired = null;
		for (int i = 0; i < 200 && expired == null; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			for (Dialog dialog : ShadowDialog.getShownDialogs())
				if (dialog instanceof AlertDialog && dialog.isShowing()
						&& "Expired Date".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle())))
					expired = (AlertDialog) dialog;
		}
		assertNotNull("the expiry dialog shows", expired);
		// A non-cancelable dialog cannot be dismissed with Back, so the app stays blocked on it.
		assertTrue(!shadowOf(expired).isCancelable());
	}

	@Test
	public void rightMenuOpensWithoutActingAndEachTapOnItsItemsActs() throws Exception {
		TestHost.prepare();
		evveNex activity = Robolectric.buildActivity(evveNex.class).setup().visible().get();
		android.widget.GridView menu = (android.widget.GridView) activity.findViewById(R.id.gv_right_main_menu);
		activity.findViewById(R.id.btn_menu_config).performClick();
		Thread.sleep(500);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		// Opening the menu alone must leave the tab at 20; only a tap on an item switches tabs.
		assertEquals(20, activity.tabHost.getCurrentTab());
		TestHost.tap(menu, 2); // Legend Setup
		assertTrue(TestHost.until(() -> activity.tabHost.getCurrentTab() == 22));
		activity.findViewById(R.id.btn_menu_config).performClick();
		TestHost.tap(menu, 4); // Map Setup
		assertTrue(TestHost.until(() -> activity.tabHost.getCurrentTab() == 44));
		// An item view that a menu grid recycles for another item shows that item.
		assertEquals("Result\nReport", label(menu, 1));
		assertEquals("RF", label((android.widget.GridView) activity.findViewById(R.id.gv_left_main_menu), 1));
	}

	// The label of a menu item drawn into the view of item 0, as a grid recycles it.
	static String label(android.widget.GridView menu, int item) {
		android.view.View recycled = menu.getAdapter().getView(0, null, menu);
		// The label is read from the icon_text view of the recycled view, so a label left over
		// from item 0 would fail the caller's assertions.
		return ((android.widget.TextView) menu.getAdapter().getView(item, recycled, menu).findViewById(R.id.icon_text)).getText().toString();
	}
}
