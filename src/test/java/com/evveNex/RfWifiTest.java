package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class RfWifiTest {
	/** The phone: on Wi-Fi "home" (ch 6), and two APs around it, one at 2.4 GHz, one at 5 GHz. */
	static evveNex start() {
		TestHost.prepare();
		Context c = RuntimeEnvironment.getApplication();
		NetworkInfo onWifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(onWifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(onWifi);
		WifiManager wifi = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("home");
		shadowOf(info).setBSSID("00:11:22:33:44:55");
		shadowOf(info).setRssi(-50);
		shadowOf(wifi).setConnectionInfo(info);
		shadowOf(wifi).setScanResults(Arrays.asList(ap("home", "00:11:22:33:44:55", -50, 2437),
				ap("office5", "66:77:88:99:aa:bb", -60, 5180)));
		return Robolectric.buildActivity(evveNex.class).setup().visible().get();
	}

	static ScanResult ap(String ssid, String bssid, int level, int freq) {
		ScanResult r = new ScanResult();
		r.SSID = ssid;
		r.BSSID = bssid;
		r.level = level;
		r.frequency = freq;
		r.capabilities = "[WPA2-PSK-CCMP][ESS]";
		return r;
	}

	/** Lets the app's threads run and the main looper take their messages until done (at most 30 s). */
	static boolean await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			if (done.getAsBoolean())
				return true;
			Thread.sleep(100);
		}
		return false;
	}

	/** The tab switch the app makes: the pool's tab index, picked up by evveNex's watch loop. */
	static android.app.Activity tab(evveNex app, int index) throws InterruptedException {
		((globalDataPool) app.getApplication()).setTabIndex(index);
		await(() -> app.tabHost.getCurrentTab() == index);
		return app.getCurrentActivity();
	}

	@Test
	public void rfInfoAndNetworkInfoShowThePhoneAndItsWifi() throws Exception {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setLine1Number("01012345678");
		shadowOf(tm).setNetworkOperator("45008");
		shadowOf(tm).setSubscriberId("450081234567890");
		evveNex app = start();

		// The RF list refreshes while a measurement sets the pool's update flag (FtpEventHandler, idle logging).
		((globalDataPool) app.getApplication()).setUpdateFlag(1);
		viewRfInfoAct rf = (viewRfInfoAct) tab(app, 5);
		assertTrue(await(() -> "356938035643809".equals(((HashMap) rf.listItems.get(5)).get("ItemValue"))));
		assertEquals("010-1234-5678", ((HashMap) rf.listItems.get(2)).get("ItemValue"));
		assertEquals("450/08", ((HashMap) rf.listItems.get(6)).get("ItemValue"));

		mainViewIdle idle = (mainViewIdle) tab(app, 31);
		assertTrue(await(() -> "home".equals(idle.wifiValue3.getText().toString())));
		assertEquals("Wi-Fi", idle.wifiValue2.getText().toString());
		assertEquals("00:11:22:33:44:55", idle.wifiValue5.getText().toString());
	}

	@Test
	public void channelGraphsListTheScannedApsOfTheirBand() throws Exception {
		evveNex app = start();
		viewGraphAct g24 = (viewGraphAct) app.getCurrentActivity();
		assertTrue(await(() -> g24.shownCount == 1));
		assertEquals("6", g24.tableRows[0].channelText.getText().toString());
		assertEquals("-50", g24.tableRows[0].rssiText.getText().toString());

		// Tabs 11 and 34-36 share the tag "WiFi", which the test host's tab manager does not swap.
		viewGraphAct_5G g5 = Robolectric.buildActivity(viewGraphAct_5G.class).setup().get();
		assertTrue(await(() -> g5.shownCount == 1));
		assertEquals("36", g5.tableRows[0].channelText.getText().toString());
	}

	static AlertDialog shown() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void wifiSetupSavesTheRssiRangeAndTheSsidList() throws Exception {
		evveNex app = start();
		globalDataPool pool = (globalDataPool) app.getApplication();
		viewGraphAct graph = (viewGraphAct) app.getCurrentActivity();
		File levelFile = new File(pool.getWifiLevelFilePath());

		// Graph "Setting" -> Wi-Fi Setup -> 0 (RSSI level): max not above min is refused.
		graph.settingButton.performClick();
		shadowOf(shown()).clickOnItem(0);
		ShadowLooper.idleMainLooper();
		AlertDialog rssi = shown();
		((EditText) rssi.findViewById(R.id.input_edit1)).setText("-40");
		((EditText) rssi.findViewById(R.id.input_edit2)).setText("-40");
		rssi.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("RSSI Level Setup!!", String.valueOf(shadowOf(shown()).getTitle()));
		assertEquals(-100, pool.getMinLevel());

		graph.settingButton.performClick();
		shadowOf(shown()).clickOnItem(0);
		ShadowLooper.idleMainLooper();
		rssi = shown();
		((EditText) rssi.findViewById(R.id.input_edit1)).setText("-45");
		((EditText) rssi.findViewById(R.id.input_edit2)).setText("-10");
		rssi.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(new String(Files.readAllBytes(levelFile.toPath())).startsWith("WiFiLevel,-45,-10,"));
		// The graph now drops the AP at -50.
		assertTrue(await(() -> graph.shownCount == 0 && graph.tableLayout.getChildCount() == 1));

		// SSID list (tab 42): what is typed is kept when the screen is left.
		menu_wifi_ssid_set ssids = (menu_wifi_ssid_set) tab(app, 42);
		ssids.ed_ctrl[0].setText("home");
		tab(app, 20);
		assertEquals("home", pool.getSsidFilter(0));
		assertTrue(new String(Files.readAllBytes(levelFile.toPath())).contains("ScanSSID,home,"));
	}

	@Test
	public void systemInfoShowsTheVersions() throws Exception {
		// (Robolectric has no process memory info, so the RAM rows stay blank here.)
		evveNex app = start();
		((globalDataPool) app.getApplication()).setUpdateFlag(1);
		viewSystemInfo info = (viewSystemInfo) tab(app, 23);
		assertTrue(await(() -> Build.VERSION.RELEASE.equals(((HashMap) info.items.get(1)).get("ItemValue"))));
		assertEquals(globalDataPool.getAppVersion(), ((HashMap) info.items.get(0)).get("ItemValue"));
	}
}
