package com.evveNex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.CheckBox;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/** The log records the pool writes are the binary packets the app's own analysis reads. */
@RunWith(RobolectricTestRunner.class)
public class LogRecordsTest {

	@Test
	public void idleLogIsAnalysedIntoRowsWithTheWifiAndPosition() throws Exception {
		TestHost.prepare();
		Context c = RuntimeEnvironment.getApplication();
		NetworkInfo onWifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(onWifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(onWifi);
		WifiManager wifi = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("lab");
		shadowOf(info).setBSSID("00:11:22:33:44:55");
		shadowOf(info).setRssi(-55);
		shadowOf(wifi).setConnectionInfo(info);
		shadowOf(wifi).setScanResults(Arrays.asList(RfWifiTest.ap("lab", "00:11:22:33:44:55", -55, 2437)));
		LocationManager lm = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(37.5);
		fix.setLongitude(127.25);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

		// The RF info tab samples the Wi-Fi and the fix into the pool while a measurement runs.
		evveNex[] app = new evveNex[1];
		ReportsTest.explorer(app);
		globalDataPool pool = (globalDataPool) app[0].getApplication();
		pool.setUpdateFlag(1);
		RfWifiTest.tab(app[0], 5);
		assertTrue(RfWifiTest.await(() -> "lab".equals(pool.getWifiSsid()) && pool.getLatitude() == 37.5));

		evveNex.startIdleLogging(app[0]);
		File log = new File(pool.logFilePath);
		for (int i = 0; i < 100 && log.length() == 0; i++) Thread.sleep(100);
		app[0].confirmIdleLoggingClose();
		ReportsTest.click(ReportsTest.dialog("Idle Logging Close"), DialogInterface.BUTTON_POSITIVE);
		Files.copy(log.toPath(), new File(ReportsTest.spot(), "idle.sdm").toPath());

		FileList list = ReportsTest.explorer(null);
		assertTrue(ReportsTest.tap(list, "idle.sdm"));
		list.resultReportButton.performClick();
		android.app.AlertDialog export = ReportsTest.dialog("File Export");
		((CheckBox) shadowOf(export).getView().findViewById(R.id.report_excel)).setChecked(true);
		ReportsTest.click(export, DialogInterface.BUTTON_POSITIVE);
		list.uploadThread.join(20000);

		String[] rows = new String(Files.readAllBytes(new File(ReportsTest.spot(), "idle.sdm.csv").toPath())).split("\r\n");
		assertTrue(rows.length >= 2);
		assertTrue(rows[1], rows[1].contains(",127.25000,37.50000,0,, ,-55,6,00:11:22:33:44:55,lab,[WPA2-PSK-CCMP][ESS],2437,"));
	}
}
