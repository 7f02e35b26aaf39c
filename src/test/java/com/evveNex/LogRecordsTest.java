package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.Menu;
import android.widget.EditText;
import android.widget.GridView;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Idle logging: the options item "Logging" starts it, the left menu's "Stop" ends it, and
 * the idle log it writes records the phone's changing Wi-Fi, read back by the app's own report.
 */
@RunWith(RobolectricTestRunner.class)
public class LogRecordsTest {

	static void connect(String bssid, int rssi) {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("lab");
		shadowOf(info).setBSSID(bssid);
		shadowOf(info).setRssi(rssi);
		shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	/** Taps the left menu's "Stop"; true when a dialog with this message opened. */
	static boolean stop(evveNex app, String message) {
		app.findViewById(R.id.btn_slide_menu).performClick();
		ReportsTest.idle(500);
		TestHost.tap((GridView) app.findViewById(R.id.gv_left_main_menu), 4);
		ReportsTest.idle(200);
		for (android.app.Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) return true;
		return false;
	}

	/** The first field of the Logging input dialog shown last. */
	static EditText typed() {
		return (EditText) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView().findViewById(R.id.input_edit);
	}

	@Test
	public void idleLoggingRecordsThePhonesChangingWifiFromLoggingUntilStop() throws Exception {
		TestHost.prepare();
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		// The lab's AP sends "lab" on both bands, from two BSSIDs.
		shadowOf(wifi).setScanResults(Arrays.asList(RfWifiTest.ap("lab", "00:11:22:33:44:55", -55, 5180),
				RfWifiTest.ap("lab", "00:11:22:33:44:66", -80, 2412)));
		connect("00:11:22:33:44:55", -55);
		evveNex app = Robolectric.buildActivity(evveNex.class).setup().visible().get();
		globalDataPool pool = (globalDataPool) app.getApplication();
		assertTrue(stop(app, "Now is not testing.!"));

		Menu menu = new RoboMenu(app);
		app.onCreateOptionsMenu(menu);
		app.onOptionsItemSelected(menu.findItem(3));
		ReportsTest.click(ReportsTest.dialog("Logging"), DialogInterface.BUTTON_POSITIVE);
		typed().setText("lab");
		ReportsTest.click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, pool.getTestState());
		File log = new File(pool.logFilePath);
		assertEquals("lab.sdm", log.getName()); // the name typed
		assertTrue(TestHost.until(() -> log.length() >= 2 * 267)); // a sample: position and serving Wi-Fi
		connect("00:11:22:33:44:66", -72); // the phone roams to the 2.4 GHz side and back
		assertTrue(TestHost.until(() -> log.length() >= 4 * 267));
		connect("00:11:22:33:44:55", -40);
		assertTrue(TestHost.until(() -> log.length() >= 6 * 267));
		Thread logger = app.idleLoggingThread;
		assertTrue(stop(app, "Idle Logging을 종료 하시겠습니까?"));
		ReportsTest.click(ReportsTest.dialog("Idle Logging Close"), DialogInterface.BUTTON_POSITIVE);
		logger.join(3000);
		assertEquals(0, pool.getTestState());
		long length = log.length();
		Thread.sleep(1500);
		assertEquals(length, log.length());
		app.onOptionsItemSelected(menu.findItem(3)); // Logging again offers the last name
		ReportsTest.click(ReportsTest.dialog("Logging"), DialogInterface.BUTTON_POSITIVE);
		assertEquals("lab", typed().getText().toString());
		ReportsTest.click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);

		FileList list = ReportsTest.explorer(app);
		ReportsTest.tap(list, "<" + log.getParentFile().getName() + ">"); // the day's folder
		ReportsTest.report(list, log.getName());
		String csv = new String(Files.readAllBytes(new File(log.getPath() + ".csv").toPath()));
		assertTrue(csv, csv.contains(",-55,36,00:11:22:33:44:55,lab,[WPA2-PSK-CCMP][ESS],5180,"));
		assertTrue(csv, csv.contains(",-72,1,00:11:22:33:44:66,lab,[WPA2-PSK-CCMP][ESS],2412,"));
		assertTrue(csv, csv.contains(",-40,36,00:11:22:33:44:55,lab,[WPA2-PSK-CCMP][ESS],5180,"));
	}
}
