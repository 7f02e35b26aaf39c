/*
 * Lists scanned access points on channel 34 or above whose RSSI lies within the data pool's
 * minimum and maximum, optionally limited to SSIDs matching filters loaded in onResume. onCreate
 * wires the buttons, fills a 14-item channel list, loads the vendor table, pre-builds 20 reusable
 * row widgets and posts a ChTableRefreshTask5G. refreshChannelTable rebuilds the table on every
 * call. It colours rows whose SSID equals the connected one green and the rest blue, and names a
 * row by vendor when its BSSID is found in the vendor table. The back key is consumed on both
 * press and release.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

//****Shows the access points found on 5G channels as a table next to the channel list.
//****Each row is a WidgetWifiTableRowUnknown.

public class viewWIFIChTableAct_5G extends Activity {
	globalDataPool dataPool;
	Button prevButton = null;
	Button nextButton = null;
	TextView titleText = null;
	ImageButton settingButton = null;

	ListView channelListView = null;
	ChannelListAdapter channelAdapter = null;
	public int[] channelSignals = new int[166];
	
	/**
	 * Rows for the channel list adapter. onCreate adds 14 of them, the first labelled "0" and the
	 * rest blank.
	 */
	ArrayList channelItems;
	/**
	 * Vendor table from the data pool. Each element is itself an ArrayList, whose vendorMacColumn
	 * and vendorNameColumn entries are read during the vendor lookup.
	 */
	ArrayList scanResults = null;
	/**
	 * Size of the vendor table, cached in onCreate; the lookup loop scans only this many rows.
	 */
	int scanResultCount = 0;
	int scanSsidIndex;
	Handler handler = new Handler();
	LinearLayout rowContainer;
	/**
	 * Number of rows shown by the latest refresh, from 0 to 20. Row n is held in rowViews[n - 1].
	 */
	int rowCount = 0;
	int tableOffset = 0;
	/**
	 * Set for each access point during a refresh: 1 when its SSID passes the filter, 0 otherwise.
	 */
	int matchFlag = 1;
	/**
	 * Count of non-empty filter entries. 0 turns the SSID filter off, so every SSID passes.
	 */
	int ssidFilterCount = 0;
	String[] allowedSsids = new String[6];
	/**
	 * Row widgets reused on every refresh. Only these 20 exist, which is why a refresh stops after
	 * 20 shown rows.
	 */
	WidgetWifiTableRowUnknown[] rowViews = new WidgetWifiTableRowUnknown[20];

	/**
	 * True between onResume and onPause.
	 */
	boolean resumed = true;

	/**
	 * One listener serves the previous, next and setting buttons.
	 */
	View.OnClickListener clickListener = new ChTableClickListener5G(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataPool = (globalDataPool) this.getApplication();

		setContentView(R.layout.view_wifi_ch_table_info_hd);

		prevButton = (Button) findViewById(R.id.btn_prev);
		nextButton = (Button) findViewById(R.id.btn_next);
		titleText = (TextView) findViewById(R.id.tv_view_name);
		settingButton = (ImageButton) findViewById(R.id.btn_setting);

		nextButton.setText("2.4G");
		titleText.setText("5G Channel Table");

		prevButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		settingButton.setOnClickListener(clickListener);

		rowContainer = (LinearLayout) findViewById(R.id.ll_table_row);

		channelItems = new ArrayList();
		
		//CH| #0
		channelItems.add(new ChannelItem("CH    ", "0"));
		//CH| #1
		channelItems.add(new ChannelItem("CH    ", " "));
		//CH| #2
		channelItems.add(new ChannelItem("CH    ", " "));
		//CH| #3
		channelItems.add(new ChannelItem("CH    ", " "));
		//CH| #4
		channelItems.add(new ChannelItem("CH    ", " "));
		//CH| #5
		channelItems.add(new ChannelItem("CH    ", " "));
		//CH| #6
		channelItems.add(new ChannelItem("CH    ", " "));
		//CH| #7
		channelItems.add(new ChannelItem("CH    ", " "));
		//CH| #8
		channelItems.add(new ChannelItem("CH    ", " "));
		//CH| #9
		channelItems.add(new ChannelItem("CH    ", " "));
		//CH| #10
		channelItems.add(new ChannelItem("CH    ", " "));
		//CH| #11
		channelItems.add(new ChannelItem("CH    ", " "));
		//CH| #12
		channelItems.add(new ChannelItem("CH    ", " "));
		//CH| #13
		channelItems.add(new ChannelItem("CH    ", " "));
		
		channelAdapter = new ChannelListAdapter(this, channelItems);

		channelListView = (ListView) findViewById(R.id.channel_list);
		channelListView.setAdapter(channelAdapter);

		scanResults = dataPool.getVendorTable();
		scanResultCount = scanResults.size();

		int i;
		// The handler was created on the main thread, so the posted task runs only after onCreate
		// returns, by which time these rows and the header below exist.
		for (i = 0; i < 20; i++)
			rowViews[i] = new WidgetWifiTableRowUnknown(this);

		// Schedule the channel table refresh task
		handler.postDelayed(new ChTableRefreshTask5G(this), 0);

		// Header row
		WidgetWifiTableRowUnknown wifiRowTitle = new WidgetWifiTableRowUnknown(
				this);
		wifiRowTitle.colorText.setText("Color");
		wifiRowTitle.bssidText.setText("SSID or AP Name");
		wifiRowTitle.ssidText.setText("BSSID");
		wifiRowTitle.channelText.setText("Ch");
		wifiRowTitle.rssiText.setText("RSSI");
		rowContainer.addView(wifiRowTitle);

	}// on Create

	// ------------------------------------------------------------------------------------
	public final void refreshChannelTable() {
		// Rebuilds the table from the data pool's current scan list on each call. It edits views,
		// so it has to run on the UI thread.
		int i;
		int curChannel;
		int curSignal;
		int minSignal = 0;
		int maxSignal = 0;
		int num;
		int currentIndex = -1;
		// index of the matched vendor row; 0 means no vendor name is shown
		int vendorIndex = 0;
		String vendorName = "";
		String strSSID = "";
		String ssid = "";

		// The reused row widgets are still attached from the last refresh, and adding a view that
		// already has a parent throws. They must be removed first.
		rowContainer.removeAllViews();

		num = dataPool.getWifiScanCount();
		// Holds the connected network's SSID despite its name; it is compared with each entry's
		// SSID below.
		String curBssid = dataPool.getConnectedSsid();
		// Titles for Table
		WidgetWifiTableRowUnknown wifiRowTitle = new WidgetWifiTableRowUnknown(
				this);
		wifiRowTitle.colorText.setText(" ");
		wifiRowTitle.colorText.setTextColor(ColorStateList.valueOf( Color.parseColor("#EDEDED") ));
		wifiRowTitle.colorText.setBackgroundColor(Color.parseColor("#707070"));
		wifiRowTitle.bssidText.setText("BSSID");
		wifiRowTitle.bssidText.setTextColor(ColorStateList.valueOf( Color.parseColor("#EDEDED") ));
		wifiRowTitle.bssidText.setBackgroundColor(Color.parseColor("#707070"));
		wifiRowTitle.ssidText.setText("SSID");
		wifiRowTitle.ssidText.setTextColor(ColorStateList.valueOf( Color.parseColor("#EDEDED") ));
		wifiRowTitle.ssidText.setBackgroundColor(Color.parseColor("#707070"));
		wifiRowTitle.channelText.setText("CH");
		wifiRowTitle.channelText.setTextColor(ColorStateList.valueOf( Color.parseColor("#EDEDED") ));
		wifiRowTitle.channelText.setBackgroundColor(Color.parseColor("#707070"));
		wifiRowTitle.rssiText.setText("RSSI");
		wifiRowTitle.rssiText.setTextColor(ColorStateList.valueOf( Color.parseColor("#EDEDED") ));
		wifiRowTitle.rssiText.setBackgroundColor(Color.parseColor("#707070"));
		rowContainer.addView(wifiRowTitle);

		rowCount = 0;
		// The loop stops at 20 shown rows, so rowCount stays at most 20; entries past index 19 are
		// still shown when earlier entries were skipped.
		for (i = 0; i < num && rowCount < 20; i++) {
			ssid = dataPool.getWifiBssid(i);
			strSSID = dataPool.getWifiSsid(i);
			String tempstr = dataPool.getWifiSsid(i);
			curChannel = dataPool.getWifiChannel(i);
			curSignal = dataPool.getWifiRssi(i);
			minSignal = dataPool.getMinRssi();
			maxSignal = dataPool.getMaxRssi();
			// only 5G channels within the RSSI range are listed
			if (curChannel < 34)
				continue;
			if ((curSignal < minSignal) || (curSignal > maxSignal))
				continue;

			if (ssidFilterCount > 0) {
				// Each filter is compared exactly and case-sensitively, and null slots never
				// match. An empty string left in a slot is not counted in ssidFilterCount, but it
				// still matches an access point with an empty SSID while some other filter is set.
				if ((allowedSsids[0]!=null&&allowedSsids[0].equals(strSSID)) ||
					(allowedSsids[1]!=null&&allowedSsids[1].equals(strSSID)) ||
					(allowedSsids[2]!=null&&allowedSsids[2].equals(strSSID)) ||
					(allowedSsids[3]!=null&&allowedSsids[3].equals(strSSID)) ||
					(allowedSsids[4]!=null&&allowedSsids[4].equals(strSSID)) ||
					(allowedSsids[5]!=null&&allowedSsids[5].equals(strSSID))) {
				
					matchFlag = 1;
				} else {
					matchFlag = 0;
				}
			} else {
				matchFlag = 1;
			}

			if (matchFlag == 1) {
				// rowCount is increased before use, so this entry's widget is rowViews[rowCount -
				// 1].
				rowCount++;
				// Display the currently connected AP in green
				if (tempstr != null && tempstr.equals(curBssid)) {
					rowViews[rowCount - 1].colorText.setBackgroundColor(0xff52e252);
					currentIndex = rowCount;
				} else {
					rowViews[rowCount - 1].colorText.setBackgroundColor(0xff00bfff);
					// The channel list entry at the same position is tinted blue too, so channel
					// list entries and table rows are paired by index.
					TextView signalText11 = (TextView)channelAdapter.nameViews[rowCount-1].findViewById(R.id.tv_channel_name);
					signalText11.setTextColor(0xff00bfff);
				}

				// Look up the vendor name by MAC address

				if (ssid!=null&&ssid.length() > 15) {
					String macKey = (ssid.substring(0, 2) + ssid.substring(3, 5)
							+ ssid.substring(6, 8) + ssid.substring(9, 11)
							+ ssid.substring(12, 14) + ssid.substring(15)).toUpperCase();
					// Linear scan of the vendor rows, comparing the key with each row's MAC
					// column. The first equal row wins.
					for (vendorIndex = 0; vendorIndex < scanResultCount; vendorIndex++) {
						strSSID = (String) ((ArrayList) scanResults
								.get(vendorIndex))
								.get(dataPool.vendorMacColumn);
						if (macKey != null && macKey.equals(strSSID)) {
							vendorName = (String) ((ArrayList) scanResults
									.get(vendorIndex))
									.get(dataPool.vendorNameColumn);
							break;
						}
					}
					// A failed search resets the index to 0, so vendor row 0 also stands for "no
					// match". A hit on that row is therefore shown as unknown too.
					if (vendorIndex >= scanResultCount)
						vendorIndex = 0;
				}
				// Check for Unknown Company
					if(vendorIndex==0){
						rowViews[rowCount - 1].bssidText
								.setText(ssid.toUpperCase());
						vendorName=tempstr;
					}else{
						rowViews[rowCount - 1].bssidText.setText(vendorName);
					}
					rowViews[rowCount - 1].ssidText.setText("" + tempstr);
					rowViews[rowCount - 1].channelText.setText(""
							+ curChannel);
					rowViews[rowCount - 1].rssiText.setText("" + curSignal);
					// Rows are added after the header in scan order, counting only entries that
					// pass every filter.
					rowContainer.addView(rowViews[rowCount - 1]);
					SystemClock.sleep(1);
					
			}
		}//for
		// currentIndex is a 1-based row count, so the connected row's channel list entry sits at
		// currentIndex - 1. This green tint is applied after the loop, once the last matching row
		// is known.
		if(currentIndex!=-1){					
			TextView signalText11 = (TextView)channelAdapter.nameViews[currentIndex-1].findViewById(R.id.tv_channel_name);
			signalText11.setTextColor(0xff52e252);
			
		}
	}


	// ------------------------------------------------------------------------------------
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of a back press is handled here. Tracking is started so that
		// onKeyUp can recognise the matching release.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			AlertDialog.Builder dlg;
			event.startTracking();
			// In access mode the press is forwarded as message 1 with first argument 0, and no
			// dialog is shown.
			if (dataPool.isAccessMode()== true) {
				dataPool.getAccessHandler().obtainMessage(
						1, 0, -1)
						.sendToTarget();
			}		
			else if (dataPool.getMeasureState() != 1) {

				dlg = new AlertDialog.Builder(this);
				dlg.setMessage(getString(R.string.alert_2))
						.setPositiveButton("Yes",
								new ScanDialogClickListener5G(this))
						.setNegativeButton("No", null).show();
			} else {

				dlg = new AlertDialog.Builder(this);
				dlg.setTitle(getString(R.string.alert_3));
				dlg.setMessage(getString(R.string.alert_4));
				dlg.setIcon(R.drawable.icon);
				dlg.setPositiveButton("Close", null).show();
			}
			// Returning true keeps the default back handling from running on the press.
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	// ------------------------------------------------------------------------------------
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Consuming the tracked, uncancelled release stops the default back handling, which would
		// otherwise finish the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled()) {
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	// ------------------------------------------------------------------------------------
	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	// ------------------------------------------------------------------------------------
	@Override
	public void onResume() {
		super.onResume();
		resumed = true;

		// Registers this screen as the data pool's current view.
		dataPool.setCurrentViewId(globalDataPool.getChTable5GViewId());
		// Filters are reloaded on every resume, so changes made on another screen apply from the
		// next refresh.
		ssidFilterCount = 0;
		for (int k = 0; k < 6; k++) {
			allowedSsids[k] = dataPool.getSsidFilter(k);
			if (allowedSsids[k] != null && allowedSsids[k].length() > 0)
				ssidFilterCount++;
		}
	}

	// ------------------------------------------------------------------------------------
	@Override
	public void onStop() {
		super.onStop();
	}

}
