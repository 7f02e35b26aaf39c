/*
 * Shows Wi-Fi details for the 5G view in two list views. Each list starts with one placeholder row
 * backed by its own SimpleAdapter. onCreate prepares 100 ConnectionInfo slots, reads the selected
 * SSID and the vendor table, and starts a daemon thread running scanRunnable, which onDestroy
 * interrupts. wifiGetProcessing loops on its caller's thread, sending tick 0 to scanHandler every
 * 3 seconds until interrupted. collectWifiInfo copies scan results and connection details from the
 * data pool into rowData and infoData, then signals infoHandler. onResume reloads six SSID filters
 * and counts the non-empty ones.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class viewWIFIInfoAct_5G extends Activity {
	globalDataPool dataPool;

	String channelText = "";
	String encryptionText = "";
	String ipText = "";
	String macText = "";
	String vendorText = "";
	String modelText = "";
	String firmwareText = "";
	/**
	 * Both headers are empty strings; only the first labels the info list's placeholder row.
	 */
	private final String[] listHeaders = { "", "" };

	/**
	 * Thirty empty labels, of which only [0] is used here, as the neighbor list's placeholder
	 * label.
	 */
	final String[] neighborValues = { "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "" };

	/**
	 * Rows for infoAdapter. Each HashMap maps "ItemList" and "ItemValue" to the two text views of
	 * the row layout.
	 */
	ArrayList infoRows = new ArrayList();
	HashMap infoRow = null;

	ArrayList neighborRows = new ArrayList();
	HashMap neighborRow = null;

	HashMap extraRow;

	SimpleAdapter infoAdapter;
	SimpleAdapter extraAdapter;
	SimpleAdapter neighborAdapter;

	String ssidName;

	/**
	 * 100 slots created in onCreate. collectWifiInfo writes index i for each scan entry up to the
	 * data pool's maximum, so that maximum must not exceed 100.
	 */
	public ConnectionInfo[] rowData;
	ArrayList<ArrayList<String>> scanList;
	int scanCount;

	Boolean scanning = false;

	/**
	 * Details of the network the device is connected to, filled by collectWifiInfo.
	 */
	public WifiInfo2 infoData = new WifiInfo2();
	Thread scanThread = null;
	public int scanCountTotal = 0;
	public int rssiThreshold = 71;
	String ssidFilter = null;
	int refreshCount = 0;

	int infoListId = 0;
	private int neighborListId = 0;

	private int pendingCount = 0;
	private int errorCount = 0;

	String wifiName = "";
	String wifiSecurity = "";
	String wifiMode = "";
	String wifiChannel = "";
	String wifiRssi = "";
	String wifiMacAddress = "";
	String wifiVendor = "";
	String wifiModel = "";
	String wifiState = "";
	String wifiPhone = "";
	String wifiMessage = "";
	String wifiSignal = "";
	String wifiBand = "";
	String wifiWidth = "";

	ArrayList pendingRows = new ArrayList();

	LinearLayout titleBar = null;
	TextView wifiNameText = null;
	Button prevButton = null;
	Button nextButton = null;
	ImageButton settingButton = null;

	public int selectedIndex = 0;
	int frameCount = 0, lastCount = 0;
	boolean paused = false;
	String[] allowedSsids = new String[6];
	int updateTick = 0;
	int errorTick = 0;
	int rowCounter = 0;
	int selectedCount = 0;
	int selectedListId = 0, selectedRow = 0;
	int pageIndex = 1;

	static final String[] tabTitles = new String[] {
			"Wi-Fi Setting",
			"Additional Info" };

	// Receives the periodic ticks posted by the scanning thread.
	Handler scanHandler = new Scan5GHandler(this);

	// Receives the notice that the Wi-Fi information has been collected.
	Handler infoHandler = new WifiInfoHandler2(this);

	/**
	 * Attached to both list views.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new WifiListItemClickListener(
			this);

	private Runnable scanRunnable = new Scan5GRunnable(this);

	/**
	 * One listener serves the previous, next and setting buttons.
	 */
	View.OnClickListener clickListener = new WifiInfoClickListener2(this);

	// Reduces a capabilities string to a short security label
	public static String getSecurityLabel(String capabilities) {
		// "WPA2" is tested before "WPA" because "WPA2" also contains "WPA". For example,
		// "[WPA2-PSK-CCMP][ESS]" gives "[WPA2]", a string with none of the three such as "[ESS]"
		// is returned unchanged, and null becomes "".
		if (capabilities == null) {
			capabilities = "";
		} else if (capabilities.contains("WPA2")) {
			capabilities = "[WPA2]";
		} else if (capabilities.contains("WPA")) {
			capabilities = "[WPA]";
		} else if (capabilities.contains("WEP")) {
			capabilities = "[WEP]";
		}
		return capabilities;
	}

	// Posts a refresh tick to scanHandler every 3 seconds until interrupted
	static void wifiGetProcessing(viewWIFIInfoAct_5G activity) {
		try {
			while (true) {
				// The tick is sent before sleeping, so the first one goes out at once. An
				// interrupt during sleep throws InterruptedException, which is caught and ends the
				// loop.
				activity.scanHandler.sendEmptyMessage(0);
				Thread.sleep(3000);
			}
		} catch (Exception e) {
			Log.i("Tel", "wifiGetProcessing() Exception Error..." + e.toString());
			return;
		}
	}

	// Copies the scan results and the current connection info out of the data pool
	static void collectWifiInfo(viewWIFIInfoAct_5G activity) {
		int count = activity.dataPool.getWifiScanCount();
		// Capping at the data pool's maximum keeps the loop inside the rowData slots.
		if (count > globalDataPool.getMaxWifiScanCount()) {
			count = globalDataPool.getMaxWifiScanCount();
		}
		for (int i = 0; i < count; i++) {
			// Every slot stores the uncapped total scan count, not its own position.
			activity.rowData[i].count = activity.dataPool.getWifiScanCount();
			activity.rowData[i].rssi = activity.dataPool.getWifiRssi(i);
			activity.rowData[i].frequency = activity.dataPool.getWifiFrequency(i);
			activity.rowData[i].channel = activity.dataPool.getWifiChannel(i);
			activity.rowData[i].ssid = activity.dataPool.getWifiSsid(i);
			activity.rowData[i].bssid = activity.dataPool.getWifiBssid(i);
			activity.rowData[i].capabilities = activity.dataPool.getWifiCapabilities(i);
		}
		activity.infoData.networkType = activity.dataPool.getNetworkType();
		activity.infoData.networkId = activity.dataPool.getConnectedNetworkId();
		activity.infoData.ssid = activity.dataPool.getConnectedSsid();
		activity.infoData.rssi = activity.dataPool.getConnectedRssi();
		activity.infoData.bssid = activity.dataPool.getConnectedBssid();
		activity.infoData.macAddress = activity.dataPool.getConnectedMacAddress();
		activity.channelText = activity.dataPool.getChannelText();
		activity.infoData.ipAddress = activity.dataPool.getConnectedIpAddress();
		activity.infoData.linkSpeed = activity.dataPool.getConnectedLinkSpeed();
		activity.infoData.frequency = activity.dataPool.getConnectedFrequency();
		String phoneNumber = activity.dataPool.getPhoneNumber();
		if (phoneNumber != null) {
			// 11 digits are shown as 3-4-4
			if (phoneNumber.length() == 11) {
				// For example, "12345678901" becomes "123-4567-8901". Any other length, including
				// empty, is stored unchanged.
				activity.encryptionText = phoneNumber.substring(0, 3) + "-"
						+ phoneNumber.substring(3, 7) + "-"
						+ phoneNumber.substring(7);
			} else {
				activity.encryptionText = phoneNumber;
			}
		} else {
			activity.encryptionText = "";
		}
		// Sent last, so the handler runs after every field above is filled.
		activity.infoHandler.sendEmptyMessage(0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataPool = (globalDataPool) this.getApplication();

		setContentView(R.layout.wifi_info_view_hd);

		wifiNameText = (TextView) findViewById(R.id.tv_wifi_name);
		prevButton = (Button) findViewById(R.id.btn_prev);
		nextButton = (Button) findViewById(R.id.btn_next);
		titleBar = (LinearLayout) findViewById(R.id.ll_title_bar);
		settingButton = (ImageButton) findViewById(R.id.btn_setting);

		wifiNameText.setText("5G WiFi Info");
		prevButton.setText("RSSI");
		nextButton.setText("2.4G");

		prevButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		settingButton.setOnClickListener(clickListener);

		globalDataPool.getMaxWifiScanCount();
		// Filled with fresh objects right away, so collectWifiInfo can write fields without null
		// checks.
		rowData = new ConnectionInfo[100];
		int i;

		for (i = 0; i < 100; i++)
			rowData[i] = new ConnectionInfo();

		ListView listView = (ListView) findViewById(R.id.ListViewRfData);
		infoListId = listView.getId();
		// Until real rows are added, the list shows one row with an empty label and a single-space
		// value.
		infoRow = new HashMap();
		infoRow.put("ItemList", listHeaders[0]);
		infoRow.put("ItemValue", " ");
		infoRows.add(infoRow);

		infoAdapter = new SimpleAdapter(this, infoRows,
				R.layout.child_wifi_row_hd, new String[] { "ItemList",
						"ItemValue" }, new int[] { R.id.childname, R.id.rgb });

		listView.setAdapter(infoAdapter);
		listView.setClickable(true);
		listView.setOnItemClickListener(itemClickListener);
		infoAdapter.notifyDataSetChanged();

		ListView listView2 = (ListView) findViewById(R.id.ListViewNeigList);
		neighborListId = listView2.getId();
		neighborRow = new HashMap();
		neighborRow.put("ItemList", neighborValues[0]);
		neighborRow.put("ItemValue", " ");

		neighborRows.add(neighborRow);

		neighborAdapter = new SimpleAdapter(this, neighborRows,
				R.layout.child_wifi_row2_hd, new String[] { "ItemList",
						"ItemValue" },
				new int[] { R.id.childname2, R.id.rgb2 });

		listView2.setAdapter(neighborAdapter);
		listView2.setClickable(true);
		listView2.setOnItemClickListener(itemClickListener);
		neighborAdapter.notifyDataSetChanged();

		// Read once per activity creation; later selection changes are not seen here.
		ssidFilter = dataPool.getSelectedSsid();

		scanList = dataPool.getVendorTable();

		// Size of the vendor table, cached once.
		scanCountTotal = scanList.size();

		// start the "WiFi Scanning" thread
		scanThread = new Thread(null, scanRunnable, "Background");
		// A daemon thread does not keep the runtime from exiting.
		scanThread.setDaemon(true);
		scanThread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			AlertDialog.Builder dlg;
			event.startTracking();
			if (dataPool.isAccessMode()== true) {
				dataPool.getAccessHandler().obtainMessage(
						1, 0, -1)
						.sendToTarget();
			}		
			else if (dataPool.getMeasureState() != 1) {

				dlg = new AlertDialog.Builder(this);
				dlg.setMessage(getString(R.string.alert_2))
						.setPositiveButton("Yes",
								new WifiInfoDialogListener3(this))
						.setNegativeButton("No", null).show();
			} else {

				dlg = new AlertDialog.Builder(this);
				dlg.setTitle(getString(R.string.alert_3));
				dlg.setMessage(getString(R.string.alert_4));
				dlg.setIcon(R.drawable.icon);
				dlg.setPositiveButton("Close", null).show();
			}
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled()) {
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (scanThread != null) {
			// If the thread is sleeping in wifiGetProcessing, the interrupt ends that loop.
			// Clearing the reference makes a repeated call skip this block.
			scanThread.interrupt();
			scanThread = null;
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();

		int k;
		dataPool.setCurrentViewId(globalDataPool.getWifiInfo5GViewId());
		// Reset before counting, so the total reflects only the filters read on this resume.
		selectedCount = 0;
		for (k = 0; k < 6; k++) {
			allowedSsids[k] = dataPool.getSsidFilter(k);
			if (allowedSsids[k] != null && allowedSsids[k].length() > 0)
				selectedCount++;
		}
	}

}
