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
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 2.4 GHz Wi-Fi information: the connected network and the neighbouring access points, refreshed
 * every 3 s. The 2.4 GHz twin of viewWIFIInfoAct_5G.
 */
public class viewWIFIInfoAct extends Activity {
	globalDataPool dataPool;

	static final String[] wifiInfoChoices = new String[] {
			"Wi-Fi Setting",
			"Additional Info",
			"AP Table Info" };

	// The connected network and one holder per scan result, shared with the neighbour rows.
	WifiInfo2 currentNetwork = new WifiInfo2();
	public ConnectionInfo[] wifiList;
	public ConnectionInfo[] rowData;

	// The downloaded Wi-Fi AP site list (Setup's site download, kind 10); the lookup reads row 0 as
	// the column names.
	List rows;
	List<List<String>> rowList;
	int rowCount = 0;
	int columnCount = 71;

	// Connection entry and neighbour rows.
	ArrayList<HashMap<String, String>> infoList = new ArrayList<HashMap<String, String>>();
	HashMap<String, String> infoEntry = null;
	HashMap infoMap = null;
	SimpleAdapter infoAdapter;
	SimpleAdapter listAdapter;

	// Rows of the detail dialog.
	ArrayList list = new ArrayList();
	HashMap itemMap;

	String[] neighborNames = new String[100];
	String[] allowedSsids = new String[6];

	int selectedId = 0, lastId = 0;
	int selectedRow = 0;
	int selectedPosition = 0;
	int choice = 0;
	int scanCount = 0;
	int rowTotal = 0;
	int selectedCount = 0;
	int ssidMatch = 1;
	int currentRssi = 0;
	boolean found = false;

	String currentSsid = "";
	String deviceName = "";
	String vendorName = "";

	String title = "";
	String detailLine = "";
	String extraLine = "";
	String frequencyLine = "";
	String macLine = "";
	String itemList = "";
	String headerText = "";
	String valueLine = "";
	String rssiLine = "";
	String securityLine = "";
	String speedLine = "";
	String itemValue = "";
	String extraText = "";

	String bssidValue = "";
	String macKey = "";
	String macKeyUpper = "";
	String matchKey = "";

	String detailText = "";
	String lastInfo = "";
	String rawAddress = "";
	String compactAddress = "";
	String upperAddress = "";
	String rowAddress = "";
	String infoText1 = "", infoText2 = "", infoText3 = "", infoText4 = "", infoText5 = "", infoText6 = "";
	String infoText7 = "", infoText8 = "", infoText9 = "", infoText10 = "", infoText11 = "", infoText12 = "";

	TextView wifiNameText = null;
	Button prevButton = null;
	Button nextButton = null;
	ImageButton settingButton = null;

	Thread scanThread = null;

	// Receives the periodic ticks posted by the scanning thread.
	Handler scanHandler = new WifiInfoHandler(this);

	// Rebuilds the connection entry and the neighbour rows.
	Handler infoHandler = new WifiInfoMessageHandler(this);

	private AdapterView.OnItemClickListener itemClickListener = new WifiItemClickListener(this);

	private Runnable scanRunnable = new WifiInfoRefreshTask(this);

	View.OnClickListener clickListener = new WifiInfoClickListener(this);

	// Posts a refresh tick to scanHandler every 3 seconds until interrupted
	void runRefresh() {
		try {
			while (true) {
				scanHandler.sendEmptyMessage(0);
				Thread.sleep(3000);
			}
		} catch (Exception e) {
			Log.i("Tel", "wifiGetProcessing() Exception Error..." + e.toString());
		}
	}

	// Copies the scan results and the current connection info out of the data pool
	void updateScanList() {
		// The site list can be downloaded while this screen lives.
		rowCount = rows.size();
		int count = dataPool.getScanCount();
		if (count > wifiList.length) {
			count = wifiList.length;
		}
		for (int i = 0; i < count; i++) {
			wifiList[i].count = dataPool.getScanCount();
			wifiList[i].rssi = dataPool.getRssi(i);
			wifiList[i].frequency = dataPool.getFrequency(i);
			wifiList[i].channel = dataPool.getChannel(i);
			wifiList[i].ssid = dataPool.getSsid(i);
			wifiList[i].bssid = dataPool.getBssid(i);
			wifiList[i].capabilities = dataPool.getCapabilities(i);
		}
		currentNetwork.networkType = dataPool.getNetworkType();
		currentNetwork.ssid = dataPool.getConnectedSsid();
		currentNetwork.rssi = dataPool.getConnectedRssi();
		currentNetwork.bssid = dataPool.getConnectedBssid();
		currentNetwork.macAddress = dataPool.getConnectedMacAddress();
		currentNetwork.capabilities = dataPool.getWifiCapabilities();
		currentNetwork.linkSpeed = dataPool.getConnectedLinkSpeed();
		currentNetwork.frequency = dataPool.getConnectedFrequency();
		vendorName = dataPool.getChannelText();
		String phoneNumber = dataPool.getPhoneNumber();
		if (phoneNumber != null) {
			// 11 digits are shown as 3-4-4
			if (phoneNumber.length() == 11) {
				deviceName = phoneNumber.substring(0, 3) + "-"
						+ phoneNumber.substring(3, 7) + "-"
						+ phoneNumber.substring(7);
			} else {
				deviceName = phoneNumber;
			}
		} else {
			deviceName = "";
		}
	}

	void refreshInfo() {
		infoHandler.sendEmptyMessage(0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataPool = (globalDataPool) this.getApplication();

		setContentView(R.layout.wifi_info_view_hd);

		wifiNameText = (TextView) findViewById(R.id.tv_wifi_name);
		prevButton = (Button) findViewById(R.id.btn_prev);
		nextButton = (Button) findViewById(R.id.btn_next);
		settingButton = (ImageButton) findViewById(R.id.btn_setting);

		wifiNameText.setText("2.4G WiFi Info");
		prevButton.setText("RSSI");
		nextButton.setText("5G");

		prevButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		settingButton.setOnClickListener(clickListener);

		// One array, as on the 5 GHz screen: the scan copy, whose first entries the neighbour rows
		// overwrite, so a tapped row's position finds that row's network.
		wifiList = new ConnectionInfo[100];
		rowData = wifiList;
		for (int i = 0; i < 100; i++)
			wifiList[i] = new ConnectionInfo();

		// The connection list holds one entry; both adapters map "ItemList" and "ItemValue" to
		// the row's two text views.
		ListView listView = (ListView) findViewById(R.id.ListViewRfData);
		lastId = listView.getId();
		ArrayList infoRows = new ArrayList();
		infoMap = new HashMap();
		infoMap.put("ItemList", " ");
		infoMap.put("ItemValue", " ");
		infoRows.add(infoMap);

		infoAdapter = new SimpleAdapter(this, infoRows,
				R.layout.child_wifi_row_hd, new String[] { "ItemList",
						"ItemValue" }, new int[] { R.id.childname, R.id.rgb });

		listView.setAdapter(infoAdapter);
		listView.setClickable(true);
		listView.setOnItemClickListener(itemClickListener);

		ListView listView2 = (ListView) findViewById(R.id.ListViewNeigList);
		listAdapter = new SimpleAdapter(this, infoList,
				R.layout.child_wifi_row2_hd, new String[] { "ItemList",
						"ItemValue" },
				new int[] { R.id.childname2, R.id.rgb2 });

		listView2.setAdapter(listAdapter);
		listView2.setClickable(true);
		listView2.setOnItemClickListener(itemClickListener);

		rows = dataPool.getVendorTable();
		rowList = rows;
		rowCount = rows.size();

		// start the "WiFi Scanning" thread
		scanThread = new Thread(null, scanRunnable, "Background");
		scanThread.setDaemon(true);
		scanThread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			AlertDialog.Builder dlg;
			event.startTracking();
			if (dataPool.isAccessMode() == true) {
				dataPool.getAccessHandler().obtainMessage(1, 0, -1)
						.sendToTarget();
			} else if (dataPool.getMeasureState() != 1) {
				dlg = new AlertDialog.Builder(this);
				dlg.setMessage(getString(R.string.alert_2))
						.setPositiveButton("Yes",
								new WifiInfoDialogListener2(this))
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
	public void onResume() {
		super.onResume();

		// Filters are reloaded on every resume. Only non-null, non-empty entries are counted.
		dataPool.setCurrentViewId(dataPool.getWifiTableViewId());
		selectedCount = 0;
		for (int k = 0; k < 6; k++) {
			allowedSsids[k] = dataPool.getSsidFilter(k);
			if (allowedSsids[k] != null && allowedSsids[k].length() > 0)
				selectedCount++;
		}
	}

	@Override
	public void onDestroy() {
		if (scanThread != null)
			scanThread.interrupt();
		super.onDestroy();
	}
}
