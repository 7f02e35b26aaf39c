/*
 * Robolectric tests that drive the app's Wi-Fi and RF screens against shadowed system services.
 * start() fakes a live Wi-Fi link to "home" and a first scan, then launches the main activity.
 * Calling scan() later replaces what the next scan returns, and TestHost.until polls until a
 * screen shows the change. press moves through tabs by their prev and next buttons and returns the
 * new screen, and choose drives the per-network dialog. cell and ssids read back what the screens
 * display, and user() lends NavigationTest's menu taps to an already started app.
 */
package com.evveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import java.io.File;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class RfWifiTest {
	/** The phone: on Wi-Fi "home" (ch 6), and APs around it, "cafe" at 2.4 GHz (ch 1), "office5" at 5 GHz (ch 36). */
	static evveNex start() {
		// Runs before any service shadow below is set and before the activity is built.
		TestHost.prepare();
		Context c = RuntimeEnvironment.getApplication();
		// A connected TYPE_WIFI network with subtype 0, marked available.
		NetworkInfo onWifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// The shadow factory takes no type name, so mTypeName is written directly and getTypeName
		// returns "WIFI", as the mobile case later returns "MOBILE".
		ReflectionHelpers.setField(onWifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(onWifi);
		WifiManager wifi = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
		// The SSID, BSSID and RSSI here are the same as the HOME scan entry, so the connected
		// network and its scanned AP agree.
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("home");
		shadowOf(info).setBSSID("00:11:22:33:44:55");
		shadowOf(info).setRssi(-50);
		shadowOf(wifi).setConnectionInfo(info);
		scan(HOME, CAFE, OFFICE5);
		// Builds the launcher through its full lifecycle and makes it visible; the tests then
		// reach each screen through app.getCurrentActivity().
		return Robolectric.buildActivity(evveNex.class).setup().visible().get();
	}

	static ScanResult ap(String ssid, String bssid, int level, int freq) {
		ScanResult r = new ScanResult();
		r.SSID = ssid;
		r.BSSID = bssid;
		r.level = level;
		r.frequency = freq;
		// Every fake AP reports the same WPA2 capabilities; only name, BSSID, level and frequency
		// differ between them.
		r.capabilities = "[WPA2-PSK-CCMP][ESS]";
		return r;
	}

	/** The user of the app, who taps its menus and toolbar (NavigationTest's taps). */
	static NavigationTest user(evveNex app) {
		// Only the app field is set, so the NavigationTest helpers act on this test's activity
		// without running that class's own setup.
		NavigationTest user = new NavigationTest();
		user.app = app;
		return user;
	}

	/** The next scan finds these APs. */
	static void scan(ScanResult... aps) {
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		// The whole result list is replaced, so an AP left out here vanishes from later scans.
		shadowOf(wifi).setScanResults(Arrays.asList(aps));
	}

	/**
	 * The frequencies give channels 6, 1, 36, 11 and 40 in turn; LAB and NEW5 stay out of the
	 * first scan and are added by later ones.
	 */
	static final ScanResult HOME = ap("home", "00:11:22:33:44:55", -50, 2437), CAFE = ap("cafe", "00:11:22:33:44:66", -70, 2412),
			OFFICE5 = ap("office5", "66:77:88:99:aa:bb", -60, 5180), LAB = ap("lab", "00:11:22:33:44:77", -65, 2462),
			NEW5 = ap("new5", "66:77:88:99:aa:cc", -55, 5200);

	/** A tap on a screen's prev/next button, and the screen it leads to. */
	@SuppressWarnings("unchecked")
	static <T> T press(evveNex app, android.view.View button, int tab) throws InterruptedException {
		button.performClick();
		assertTrue(TestHost.until(() -> app.tabHost.getCurrentTab() == tab));
		// The cast is unchecked: the caller's declared type decides it, and a screen of another
		// class fails with ClassCastException at the assignment.
		return (T) app.getCurrentActivity();
	}

	/** Taps a network's row, picks a choice in the "Wi-Fi Information!!" dialog and presses OK. */
	static void choose(ListView list, int row, int choice) throws InterruptedException {
		// The wait below only passes once a newer dialog titled "Wi-Fi Information!!" appears, so
		// an earlier choose's dialog is not reused.
		android.app.Dialog before = ShadowDialog.getLatestDialog();
		TestHost.tap(list, row);
		assertTrue(TestHost.until(() -> ShadowDialog.getLatestDialog() != before
				&& "Wi-Fi Information!!".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()))));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Picks the list item, then the neutral button confirms it; idling the looper runs what
		// the choice posted.
		shadowOf(dialog).clickOnItem(choice);
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** A list row's label ("ItemList") or value ("ItemValue"), empty while the row is missing. */
	static String cell(java.util.List rows, int index, String key) {
		// A short list gives "" so until predicates stay false instead of throwing; a missing key
		// turns into "null" through String.valueOf.
		return rows.size() > index ? String.valueOf(((java.util.Map) rows.get(index)).get(key)) : "";
	}

	/** The SSID column of an RSSI screen's table, below its header. */
	static String ssids(android.widget.LinearLayout table) {
		String shown = "";
		// Child 0 is the header row and is skipped; each following row must be a
		// WidgetWifiTableRowUnknown, and the trailing space is trimmed, giving e.g. "home cafe".
		for (int i = 1; i < table.getChildCount(); i++)
			shown += ((WidgetWifiTableRowUnknown) table.getChildAt(i)).ssidText.getText() + " ";
		return shown.trim();
	}

	@Test
	public void wifiTableTapOffersSettingsDetailsAndSiteLookup() throws Exception {
		evveNex app = start();
		// The Wi-Fi info table is tab 11, one press of prev from the start screen.
		viewWIFIInfoAct table = press(app, ((viewGraphAct) app.getCurrentActivity()).prevButton, 11);
		ListView neighbours = (ListView) table.findViewById(R.id.ListViewNeigList);
		// A row label begins with the SSID, a newline, then frequency and channel, e.g.
		// "cafe\n2412 MHz(Ch 1)".
		assertTrue(TestHost.until(() -> cell(table.infoList, 0, "ItemList").startsWith("cafe\n2412 MHz(Ch 1)")));
		// Cleared so the assertion below sees only the activity started by choice 0.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		choose(neighbours, 0, 0);
		// Choice 0 of the dialog opens the system Wi-Fi settings.
		assertEquals("android.settings.WIFI_SETTINGS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

		// The next scan: cafe gone, a new AP listed after the 5 GHz one. Its row and its details.
		scan(HOME, OFFICE5, LAB);
		assertTrue(TestHost.until(() -> cell(table.infoList, 0, "ItemList").startsWith("lab")));
		choose(neighbours, 0, 1);
		MapCustomDialog details = (MapCustomDialog) ShadowDialog.getLatestDialog();
		assertEquals("SSID: lab", details.titleView.getText().toString());
		// Choice 1 fills table.list; its row 1 holds frequency and channel with a leading space.
		assertEquals(" 2462(Ch 11)", cell(table.list, 1, "ItemValue"));

		// No site list holds that AP (none downloaded here): the lookup says so.
		choose(neighbours, 0, 2);
		// Choice 2 looks the AP up and, with nothing found, shows this message.
		assertEquals("Data is not found", String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
	}

	@Test
	public void fiveGhzInfoListsTheApsOfItsBand() throws Exception {
		evveNex app = start();
		viewWIFIInfoAct table = press(app, ((viewGraphAct) app.getCurrentActivity()).prevButton, 11);
		// From the 2.4 GHz table, next leads to the 5 GHz info screen, tab 34.
		viewWIFIInfoAct_5G info = press(app, table.nextButton, 34);
		assertTrue(TestHost.until(() -> cell(info.neighborRows, 0, "ItemList").startsWith("office5\n5180 MHz(Ch 36)")));
		// office5 is the only 5 GHz AP in the first scan, so it is the only row.
		assertEquals(1, info.neighborRows.size());

		scan(HOME, CAFE, NEW5, OFFICE5);
		assertTrue(TestHost.until(() -> cell(info.neighborRows, 0, "ItemList").startsWith("new5") && cell(info.neighborRows, 1, "ItemList").startsWith("office5")));
		// A tap on new5, Additional Info: its own frequency, channel and RSSI.
		choose((ListView) info.findViewById(R.id.ListViewNeigList), 0, 1);
		// Rows 1 and 3 are " 5200(Ch 40)" and " -55"; joined by a space they give two spaces
		// before -55.
		assertEquals(" 5200(Ch 40)  -55", cell(info.pendingRows, 1, "ItemValue") + " " + cell(info.pendingRows, 3, "ItemValue"));

		// Off Wi-Fi, the list is emptied rather than left stale.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With no active network the neighbour rows empty out.
		assertTrue(TestHost.until(() -> info.neighborRows.isEmpty()));
	}

	@Test
	public void rssiScreensPlotTheApsOfTheirBand() throws Exception {
		evveNex app = start();
		viewWIFIInfoAct table = press(app, ((viewGraphAct) app.getCurrentActivity()).prevButton, 11);
		// The 2.4 GHz RSSI screen, tab 21, lists home and cafe but not office5 at 5180 MHz.
		ViewGraphWifiRssiAct rssi = press(app, table.prevButton, 21);
		assertTrue(TestHost.until(() -> "home cafe".equals(ssids(rssi.tableLayout))));

		// A new AP is added; one below the RSSI floor (-100) is left out.
		scan(HOME, CAFE, OFFICE5, LAB, ap("faint", "00:11:22:33:44:88", -105, 2422));
		// faint at -105 dBm is below the -100 floor, so only lab is added.
		assertTrue(TestHost.until(() -> "home cafe lab".equals(ssids(rssi.tableLayout))));

		ViewGraphWifiRssiAct_5G rssi5 = press(app, rssi.nextButton, 36);
		assertTrue(TestHost.until(() -> "office5".equals(ssids(rssi5.tableLayout))));
	}

	/** A channel table's row. */
	static ChannelItem row(android.widget.ListView table, int index) {
		return (ChannelItem) table.getAdapter().getItem(index);
	}

	/** A channel table's AP rows and channel list share the screen's height below its buttons. */
	static void inSight(android.view.View rows, ListView list) throws InterruptedException {
		android.view.View table = (android.view.View) rows.getParent();
		// A one-pixel tolerance allows for rounding; the failure message shows both heights.
		assertTrue(list.getHeight() + " " + table.getHeight(), TestHost.until(() -> list.getHeight() > 0 && Math.abs(table.getHeight() - list.getHeight()) <= 1));
	}

	@Test
	public void channelGraphsAndTablesListTheScannedApsOfTheirBand() throws Exception {
		evveNex app = start();
		viewGraphAct g24 = (viewGraphAct) app.getCurrentActivity();
		// Two 2.4 GHz APs are drawn, and the first table row is home at -50.
		assertTrue(TestHost.until(() -> g24.shownCount == 2));
		assertEquals("-50", g24.tableRows[0].rssiText.getText().toString());
		viewGraphAct_5G g5 = press(app, g24.nextButton, 35);
		assertTrue(TestHost.until(() -> g5.shownCount == 1));
		assertEquals("36", g5.tableRows[0].channelText.getText().toString());

		// The channel tables (left menu RF on a Wi-Fi plan) count the APs per channel: cafe on 1, home on 6.
		NavigationTest user = user(app);
		user.plan(0, R.id.rb_wifi, R.id.rb_http);
		user.rfRow(4); // "5. WiFi Channel Table"
		user.on(40);
		viewWIFIChTableAct table = (viewWIFIChTableAct) app.getCurrentActivity();
		// Row index is channel minus one: index 0 is channel 1 (cafe), index 5 channel 6 (home),
		// index 10 channel 11, still empty before lab is scanned.
		assertTrue(TestHost.until(() -> "1".equals(row(table.channelList, 0).value) && "1".equals(row(table.channelList, 5).value)));
		assertEquals("0", row(table.channelList, 10).value);
		// Its table lists the APs within the RSSI levels (-100 to 0); then lab on 11 and three more too (six, one on 14), but not faint below them.
		assertTrue(TestHost.until(() -> "00:11:22:33:44:55 00:11:22:33:44:66".equals(ssids(table.tableLayout))));
		scan(HOME, CAFE, LAB, ap("faint", "00:11:22:33:44:88", -105, 2422), ap("shop", "00:11:22:33:44:99", -80, 2417), ap("bus", "00:11:22:33:44:aa", -85, 2442),
				ap("jp", "00:11:22:33:44:bb", -60, 2484), OFFICE5, NEW5, ap("third5", "66:77:88:99:aa:dd", -58, 5745), ap("four5", "66:77:88:99:aa:ee", -62, 5260), ap("five5", "66:77:88:99:aa:ff", -64, 5500));
		// Six 2.4 GHz APs from -50 to -85 dBm are listed; faint at -105 is left out.
		assertTrue(TestHost.until(() -> "00:11:22:33:44:55 00:11:22:33:44:66 00:11:22:33:44:77 00:11:22:33:44:99 00:11:22:33:44:aa 00:11:22:33:44:bb".equals(ssids(table.tableLayout))));
		// jp at 2484 MHz is channel 14, the fourteenth row.
		assertTrue(TestHost.until(() -> "1".equals(row(table.channelList, 13).value))); // channel 14
		inSight(table.tableLayout, table.channelList);
		user.press(R.id.btn_next);
		user.on(41);
		viewWIFIChTableAct_5G table5 = (viewWIFIChTableAct_5G) app.getCurrentActivity();
		assertTrue(TestHost.until(() -> "CH 36".equals(row(table5.channelListView, 0).title) && "1".equals(row(table5.channelListView, 0).value)));
		// Unlike the 2.4 GHz table, this one lists names, and its header row reads "SSID".
		assertTrue(TestHost.until(() -> "office5 new5 third5 four5 five5".equals(ssids(table5.rowContainer))));
		assertEquals("SSID", ((WidgetWifiTableRowUnknown) table5.rowContainer.getChildAt(0)).ssidText.getText().toString()); // the names' heading
		inSight(table5.rowContainer, table5.channelListView);
	}

	/** The phone's GPS fix. */
	static void fix(double latitude, double longitude) {
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		// The fix is stamped with the current time.
		fix.setTime(System.currentTimeMillis());
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	@Test
	public void rfInfoFollowsThePhoneWhileIdle() throws Exception {
		// The telephony shadow is set before start(), so the RF screen sees these values from its
		// first read.
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setDeviceId("356938035643809");
		shadowOf(phone).setSubscriberId("450081234567890");
		shadowOf(phone).setLine1Number("01012345678");
		shadowOf(phone).setNetworkOperator("45008");
		shadowOf(phone).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		fix(37.5, 127.0);
		NavigationTest user = user(start());
		user.rfRow(1); // "2. Mobile Info"
		user.on(5);
		viewRfInfoAct rf = (viewRfInfoAct) user.app.getCurrentActivity();
		// Operator "45008" is shown split as "450/08"; row 8 holds the latitude.
		assertTrue(TestHost.until(() -> "450/08".equals(cell(rf.listItems, 6, "ItemValue")) && "37.5".equals(cell(rf.listItems, 8, "ItemValue"))));
		// Row 0 ends with the operator's name in brackets, which changes with the operator code.
		assertTrue(cell(rf.listItems, 0, "ItemValue").endsWith("( KT )"));
		// The line number is shown as "010-1234-5678"; row 3 is the network type and row 5 the
		// device id.
		assertEquals("010-1234-5678 LTE 356938035643809", cell(rf.listItems, 2, "ItemValue") + " " + cell(rf.listItems, 3, "ItemValue") + " " + cell(rf.listItems, 5, "ItemValue"));

		// Another operator and network type, a new fix, and no number on the SIM.
		shadowOf(phone).setNetworkOperator("45005");
		shadowOf(phone).setNetworkType(TelephonyManager.NETWORK_TYPE_HSPA);
		shadowOf(phone).setLine1Number(null);
		fix(37.6, 127.1);
		assertTrue(TestHost.until(() -> "450/05 HSPA 37.6 127.1".equals(cell(rf.listItems, 6, "ItemValue") + " " + cell(rf.listItems, 3, "ItemValue")
				+ " " + cell(rf.listItems, 8, "ItemValue") + " " + cell(rf.listItems, 9, "ItemValue"))));
		assertTrue(cell(rf.listItems, 0, "ItemValue").endsWith("( SKT )"));
		// With no line number the row reads "Non-registration".
		assertEquals("Non-registration", cell(rf.listItems, 2, "ItemValue"));

		// On mobile data (UMTS), Home's Network Info names the network.
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
		shadowOf((ConnectivityManager) user.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(mobile);
		// The first left-menu tap leads to tab 2 and the second to Home's Network Info, tab 31.
		user.leftMenu(0);
		user.on(2);
		user.leftMenu(0);
		user.on(31);
		mainViewIdle idle = (mainViewIdle) user.app.getCurrentActivity();
		assertTrue(TestHost.until(() -> "MOBILE".equals(idle.wifiValue2.getText().toString())));
	}

	@Test
	public void systemInfoAndNetworkInfoShowCpuMemoryAndTheLinkWhileIdle() throws Exception {
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 2,500,000,000 bytes is shown as "2500.0 MB", i.e. divided by 1,000,000.
		memory.availMem = 2500000000L;
		ActivityManager activities = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(activities).setMemoryInfo(memory);
		Debug.MemoryInfo process = new Debug.MemoryInfo();
		// The expected "25.5 MB" equals dalvikPrivateDirty plus nativePrivateDirty, 25,500 kB,
		// over 1000.
		process.dalvikPss = 30000; // kB
		process.dalvikPrivateDirty = 20000;
		process.nativePrivateDirty = 5500;
		((ProcessMemoryActivityManager) shadowOf(activities)).setProcessMemory(process);
		NavigationTest user = user(start());
		user.rightMenu(6); // System Info, which samples CPU and memory from then on
		user.on(23);
		viewSystemInfo info = (viewSystemInfo) user.app.getCurrentActivity();
		// Row 2 is CPU use with two decimals, such as "3.25 %"; waiting for it shows sampling has
		// begun.
		assertTrue(TestHost.until(() -> cell(info.items, 2, "ItemValue").matches("\\d+\\.\\d\\d %")));
		assertEquals(globalDataPool.getAppVersion() + " " + Build.VERSION.RELEASE + " 25.5 MB 2500.0 MB", cell(info.items, 0, "ItemValue")
				+ " " + cell(info.items, 1, "ItemValue") + " " + cell(info.items, 3, "ItemValue") + " " + cell(info.items, 4, "ItemValue"));

		user.leftMenu(0);
		user.on(2);
		user.leftMenu(0); // Home again: Network Info
		user.on(31);
		evveNex app = user.app;
		mainViewIdle idle = (mainViewIdle) app.getCurrentActivity();
		// The idle title joins CPU and free memory; the Wi-Fi rows give SSID, RSSI, frequency with
		// channel, and BSSID.
		assertTrue(TestHost.until(() -> idle.rfInfoTitleText.getText().toString().matches(".*CPU: \\d+\\.\\d\\d %, Free Mem: 2500.0 MB.*")
				&& "home -50 2437(Ch 6) 00:11:22:33:44:55".equals(idle.wifiValue3.getText() + " " + idle.wifiValue1.getText()
						+ " " + idle.wifiValue4.getText() + " " + idle.wifiValue5.getText())));

		// The link weakens and memory runs low.
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi.getConnectionInfo()).setRssi(-71);
		memory.availMem = 900;
		shadowOf(activities).setMemoryInfo(memory);
		// 900 bytes, under a megabyte, is shown in bytes as "900.0 Bytes".
		assertTrue(TestHost.until(() -> idle.rfInfoTitleText.getText().toString().contains("Free Mem: 900.0 Bytes")
				&& "-71".equals(idle.wifiValue1.getText().toString())));

		// Off Wi-Fi, the Wi-Fi rows are blanked rather than left stale.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// A blanked Wi-Fi row holds a single space.
		assertTrue(TestHost.until(() -> " ".equals(idle.wifiValue3.getText().toString())));
	}
}
