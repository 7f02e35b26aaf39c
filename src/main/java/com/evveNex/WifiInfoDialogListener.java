/*
 * Runs when OK is pressed in the Wi-Fi information dialog and acts on the choice stored by
 * WifiChoiceClickListener. Choice 0 opens the system Wi-Fi settings screen. Choice 1 lists the
 * selected scan entry's BSSID, frequency and channel, security label and RSSI in a
 * MapCustomDialog. Choice 2 finds a row in rows whose BSSID column equals the network's BSSID
 * without colons and in upper case, then shows chosen columns of that row. All state lives on
 * wifiInfoActivity, and WifiItemClickListener must already have set selectedPosition, selectedId,
 * found and scanCount.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

final class WifiInfoDialogListener implements DialogInterface.OnClickListener {
	final WifiItemClickListener itemClickListener;

	WifiInfoDialogListener(WifiItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		int number;
		MapCustomDialog mi;
		// choice is written only by WifiChoiceClickListener and is not reset when a new dialog
		// opens; any value other than 0, 1 or 2 runs no branch.
		switch (this.itemClickListener.wifiInfoActivity.choice) {
		case 0:
			// Uses the platform's Wi-Fi settings action, so the user is taken to the system
			// screen.
			Intent intent = new Intent(
				"android.settings.WIFI_SETTINGS");
			this.itemClickListener.wifiInfoActivity.startActivity(intent);
			break;
		case 1:
			// title and list are shared with case 2 and the dialog, so both are cleared before the
			// rows are rebuilt.
			this.itemClickListener.wifiInfoActivity.title = "";
			this.itemClickListener.wifiInfoActivity.list.clear();
			// The 100 ms pause runs on the UI thread, since dialog clicks are delivered there.
			SystemClock.sleep(100L);
			this.itemClickListener.wifiInfoActivity.title = String.format("SSID: %s", new Object[] {this.itemClickListener.wifiInfoActivity.wifiList[this.itemClickListener.wifiInfoActivity.selectedPosition].ssid });
			// Builds exactly five rows in order: BSSID, frequency with channel, security label,
			// RSSI and a blank spacer row. Each row is a fresh map, so rows share no entries.
			for (number = 0; number < 5; ++number) {
				this.itemClickListener.wifiInfoActivity.itemMap = new HashMap();
				switch (number) {
				case 0:
					this.itemClickListener.wifiInfoActivity.itemMap.put("ItemList", "BSSID");
					this.itemClickListener.wifiInfoActivity.itemMap.put("ItemValue", " " + this.itemClickListener.wifiInfoActivity.wifiList[this.itemClickListener.wifiInfoActivity.selectedPosition].bssid);
					break;
				case 1:
					this.itemClickListener.wifiInfoActivity.itemMap.put("ItemList", "Frequency(Ch)");
					// Example: frequency 2437 on channel 6 gives " 2437(Ch 6)"; every value gets a
					// leading space.
					this.itemClickListener.wifiInfoActivity.itemMap.put("ItemValue", " " + String.format("%d(Ch %d)", new Object[] {Integer.valueOf(this.itemClickListener.wifiInfoActivity.wifiList[this.itemClickListener.wifiInfoActivity.selectedPosition].frequency), Integer.valueOf(this.itemClickListener.wifiInfoActivity.wifiList[this.itemClickListener.wifiInfoActivity.selectedPosition].channel) }));
					break;
				case 2:
					this.itemClickListener.wifiInfoActivity.itemMap.put("ItemList", "Capabilities");
					// The raw capabilities string goes through viewWIFIInfoAct_5G.getSecurityLabel
					// before display.
					this.itemClickListener.wifiInfoActivity.itemMap.put("ItemValue", " " + String.format("%s", new Object[] { viewWIFIInfoAct_5G.getSecurityLabel(this.itemClickListener.wifiInfoActivity.wifiList[this.itemClickListener.wifiInfoActivity.selectedPosition].capabilities) }));
					break;
				case 3:
					this.itemClickListener.wifiInfoActivity.itemMap.put("ItemList", "RSSI");
					this.itemClickListener.wifiInfoActivity.itemMap.put("ItemValue", " " + String.format("%d", new Object[] { Integer.valueOf(this.itemClickListener.wifiInfoActivity.wifiList[this.itemClickListener.wifiInfoActivity.selectedPosition].rssi) }));
					break;
				case 4:
					this.itemClickListener.wifiInfoActivity.itemMap.put("ItemList", " ");
					this.itemClickListener.wifiInfoActivity.itemMap.put("ItemValue", " ");
				}
				this.itemClickListener.wifiInfoActivity.list.add(this.itemClickListener.wifiInfoActivity.itemMap);
			}
			// The adapter binds ItemList to tv_map_low_name and ItemValue to tv_map_low_data in
			// each map_custom_child_row_hd row. Case 1 shows its own dialog here and never reaches
			// the found check below.
			this.itemClickListener.wifiInfoActivity.listAdapter = new SimpleAdapter(this.itemClickListener.wifiInfoActivity, this.itemClickListener.wifiInfoActivity.list, R.layout.map_custom_child_row_hd, new String[] { "ItemList", "ItemValue" }, new int[] { R.id.tv_map_low_name, R.id.tv_map_low_data });
			// A new MapCustomDialog is built on each press, titled with the SSID line, for example
			// "SSID: net1".
			mi = new MapCustomDialog(this.itemClickListener.wifiInfoActivity);
			mi.setTitleText(this.itemClickListener.wifiInfoActivity.title);
			mi.setListAdapter(this.itemClickListener.wifiInfoActivity.listAdapter);

			mi.show();
			break;
		case 2:
			// Only when the clicked list is the one recorded in lastId is the address taken from
			// the connected network; otherwise the tapped row's BSSID is used.
			if (this.itemClickListener.wifiInfoActivity.lastId == this.itemClickListener.wifiInfoActivity.selectedId) {
				// Only mode 1 with a network type equal to WIFI, ignoring case, reads the
				// connected network's BSSID.
				if (this.itemClickListener.wifiInfoActivity.dataPool.getMode() == 1) {
					String netType = this.itemClickListener.wifiInfoActivity.dataPool.getNetworkType();
					if (netType != null && netType.equalsIgnoreCase("WIFI")) {
						this.itemClickListener.wifiInfoActivity.rawAddress = this.itemClickListener.wifiInfoActivity.currentNetwork.bssid;
						// A length above 15 keeps every substring index below in range; a shorter
						// BSSID skips the lookup, so found stays false.
						if (this.itemClickListener.wifiInfoActivity.rawAddress.length() > 15) {
							// drop the colons from the BSSID to match the table's format
							this.itemClickListener.wifiInfoActivity.compactAddress = this.itemClickListener.wifiInfoActivity.rawAddress.substring(0, 2) + 
							this.itemClickListener.wifiInfoActivity.rawAddress.substring(3, 5) + 
							this.itemClickListener.wifiInfoActivity.rawAddress.substring(6, 8) + 
							this.itemClickListener.wifiInfoActivity.rawAddress.substring(9, 11) + 
							this.itemClickListener.wifiInfoActivity.rawAddress.substring(12, 14) + 
							this.itemClickListener.wifiInfoActivity.rawAddress.substring(15);
							// Example: "aa:bb:cc:dd:ee:ff" keeps characters 0-1, 3-4, 6-7, 9-10,
							// 12-13 and 15 onward, giving "aabbccddeeff", which becomes
							// "AABBCCDDEEFF" here.
							this.itemClickListener.wifiInfoActivity.upperAddress = this.itemClickListener.wifiInfoActivity.compactAddress.toUpperCase();
							this.itemClickListener.wifiInfoActivity.detailText = "";
							// Scans rows 0 to rowCount - 1 and stops at the first row whose BSSID
							// column equals the upper-case address. It records that row's index in
							// selectedRow and its full-info column as the dialog title.
							for (int i = 0; i < this.itemClickListener.wifiInfoActivity.rowCount; ++i) {
								// rows holds ArrayLists of Strings, and bssidColumn picks the
								// BSSID cell of row i; the comparison uses equals, so a null cell
								// never matches.
								this.itemClickListener.wifiInfoActivity.rowAddress = (String)((ArrayList)this.itemClickListener.wifiInfoActivity.rows.get(i)).get(this.itemClickListener.wifiInfoActivity.dataPool.bssidColumn);
								if ((this.itemClickListener.wifiInfoActivity.upperAddress != null) && (this.itemClickListener.wifiInfoActivity.upperAddress.equals(this.itemClickListener.wifiInfoActivity.rowAddress))) {
									this.itemClickListener.wifiInfoActivity.selectedRow = i;
									this.itemClickListener.wifiInfoActivity.title = (String)((ArrayList)this.itemClickListener.wifiInfoActivity.rows.get(i)).get(this.itemClickListener.wifiInfoActivity.dataPool.fullInfoColumn);
									this.itemClickListener.wifiInfoActivity.found = true;
									break;
								}
							}

							// Shows only columns whose index equals one of the listed dataPool
							// column indices, in column order; labels come from row 0 and values
							// from the matched row. Example: if bssidColumn is 3, row 0's column 3
							// becomes the label and selectedRow's column 3 the value.
							if (this.itemClickListener.wifiInfoActivity.found) {
								// list is cleared only after a match, so a miss keeps the previous
								// rows, though the alert path below does not show them.
								this.itemClickListener.wifiInfoActivity.list.clear();
								SystemClock.sleep(100L);
								// Column indices run from 0 to columnCount - 1, so each column is
								// checked once against the listed dataPool indices.
								for (int col = 0; col < this.itemClickListener.wifiInfoActivity.columnCount; ++col) {
									if ((col == this.itemClickListener.wifiInfoActivity.dataPool.gubunColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.teamColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.fullInfoColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.fileFullColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.statusColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.modelColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.fileFtpColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.makerColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.errorColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.retryColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.downloadColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpDirColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpTotalBytesColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpReadBytesColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpTotalFilesColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpClientColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpDoneFilesColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpEntriesColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.completeColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.inputColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.warningColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.areaColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.bssidColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.secondColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.countColumn) 
											|| (col == this.itemClickListener.wifiInfoActivity.dataPool.indexColumn)) {
										this.itemClickListener.wifiInfoActivity.itemMap = new HashMap();
										this.itemClickListener.wifiInfoActivity.itemMap.put("ItemList", 
												(String)((ArrayList)this.itemClickListener.wifiInfoActivity.rows.get(0)).get(col));
										this.itemClickListener.wifiInfoActivity.itemMap.put("ItemValue", 
												(String)((ArrayList)this.itemClickListener.wifiInfoActivity.rows.get(this.itemClickListener.wifiInfoActivity.selectedRow)).get(col));
										this.itemClickListener.wifiInfoActivity.list.add(this.itemClickListener.wifiInfoActivity.itemMap);
									}
								}
							}
						}
					} else {
						// A different network type in mode 1 resets the mode to 0; found stays
						// false, so the alert follows.
						this.itemClickListener.wifiInfoActivity.dataPool.setMode(0);
					}
				} else {
					// Any other mode also resets to 0 and clears lastInfo before the alert.
					this.itemClickListener.wifiInfoActivity.dataPool.setMode(0);
					this.itemClickListener.wifiInfoActivity.lastInfo = "";
				}
			} else {
				// The tapped network's BSSID is used here. scanCount is reset to 0 on every item
				// tap, so one lookup runs per dialog while rowTotal is at least 0.
				Log.i("Tel", "0...nDisScanCnt= " + this.itemClickListener.wifiInfoActivity.scanCount + ", nNeiCellCount= " + this.itemClickListener.wifiInfoActivity.rowTotal);
				// With a negative rowTotal the whole block is skipped and found stays false, so
				// the alert appears.
				if (this.itemClickListener.wifiInfoActivity.scanCount <= this.itemClickListener.wifiInfoActivity.rowTotal) {
					// All twelve infoText fields are emptied before each lookup, and detailText is
					// reset below, so none of them keeps text from an earlier lookup.
					this.itemClickListener.wifiInfoActivity.infoText1 = this.itemClickListener.wifiInfoActivity.infoText2 =
							this.itemClickListener.wifiInfoActivity.infoText3 = this.itemClickListener.wifiInfoActivity.infoText4 =
							this.itemClickListener.wifiInfoActivity.infoText5 = this.itemClickListener.wifiInfoActivity.infoText6 = "";
					this.itemClickListener.wifiInfoActivity.infoText7 = this.itemClickListener.wifiInfoActivity.infoText8 =
							this.itemClickListener.wifiInfoActivity.infoText9 = this.itemClickListener.wifiInfoActivity.infoText10 =
							this.itemClickListener.wifiInfoActivity.infoText11 = this.itemClickListener.wifiInfoActivity.infoText12 = "";
					// The address comes from the tapped scan entry at selectedPosition; a null or
					// short BSSID skips ahead to clearing lastInfo and leaves found false.
					this.itemClickListener.wifiInfoActivity.rawAddress = this.itemClickListener.wifiInfoActivity.wifiList[this.itemClickListener.wifiInfoActivity.selectedPosition].bssid;

					if (this.itemClickListener.wifiInfoActivity.rawAddress != null && this.itemClickListener.wifiInfoActivity.rawAddress.length() > 15) {
						// drop the colons from the BSSID to match the table's format
						this.itemClickListener.wifiInfoActivity.compactAddress = this.itemClickListener.wifiInfoActivity.rawAddress.substring(0, 2) + 
						this.itemClickListener.wifiInfoActivity.rawAddress.substring(3, 5) + 
						this.itemClickListener.wifiInfoActivity.rawAddress.substring(6, 8) + 
						this.itemClickListener.wifiInfoActivity.rawAddress.substring(9, 11) + 
						this.itemClickListener.wifiInfoActivity.rawAddress.substring(12, 14) + 
						this.itemClickListener.wifiInfoActivity.rawAddress.substring(15);
						// Same compaction as above: "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF".
						this.itemClickListener.wifiInfoActivity.upperAddress = this.itemClickListener.wifiInfoActivity.compactAddress.toUpperCase();
						this.itemClickListener.wifiInfoActivity.detailText = "";
						// Unlike the connected-network search, this loop has no break, so when
						// several rows carry the same BSSID the last one sets selectedRow,
						// detailText, title and lastInfo.
						for (int i = 0; i < this.itemClickListener.wifiInfoActivity.rowCount; ++i) {
							this.itemClickListener.wifiInfoActivity.rowAddress = (String)((ArrayList)this.itemClickListener.wifiInfoActivity.rows.get(i)).get(this.itemClickListener.wifiInfoActivity.dataPool.bssidColumn);
							if ((this.itemClickListener.wifiInfoActivity.upperAddress != null) && (this.itemClickListener.wifiInfoActivity.upperAddress.equals(this.itemClickListener.wifiInfoActivity.rowAddress))) {
								this.itemClickListener.wifiInfoActivity.selectedRow = i;
								// detailText gets the full-info text after a newline; title and
								// lastInfo get the same text without it.
								this.itemClickListener.wifiInfoActivity.detailText = ("\n" + (String)((ArrayList)this.itemClickListener.wifiInfoActivity.rows.get(i)).get(this.itemClickListener.wifiInfoActivity.dataPool.fullInfoColumn));
								this.itemClickListener.wifiInfoActivity.title = (String)((ArrayList)this.itemClickListener.wifiInfoActivity.rows.get(i)).get(this.itemClickListener.wifiInfoActivity.dataPool.fullInfoColumn);
								this.itemClickListener.wifiInfoActivity.lastInfo = (String)((ArrayList)this.itemClickListener.wifiInfoActivity.rows.get(i)).get(this.itemClickListener.wifiInfoActivity.dataPool.fullInfoColumn);
								this.itemClickListener.wifiInfoActivity.found = true;
							}

						}

						// Builds the same column subset as the connected-network path, labelled by
						// row 0.
						if (this.itemClickListener.wifiInfoActivity.found) {
							// As above, the old rows are dropped only once a match exists.
							this.itemClickListener.wifiInfoActivity.list.clear();
							SystemClock.sleep(100L);
							for (int col = 0; col < this.itemClickListener.wifiInfoActivity.columnCount; ++col) {
								if ((col == this.itemClickListener.wifiInfoActivity.dataPool.gubunColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.teamColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.fullInfoColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.fileFullColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.statusColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.modelColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.fileFtpColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.makerColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.errorColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.retryColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.downloadColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpDirColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpTotalBytesColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpReadBytesColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpTotalFilesColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpClientColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpDoneFilesColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.ftpEntriesColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.completeColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.inputColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.warningColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.areaColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.bssidColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.secondColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.countColumn) 
										|| (col == this.itemClickListener.wifiInfoActivity.dataPool.indexColumn)) {
									this.itemClickListener.wifiInfoActivity.itemMap = new HashMap();
									this.itemClickListener.wifiInfoActivity.itemMap.put("ItemList", 
											(String)((ArrayList)this.itemClickListener.wifiInfoActivity.rows.get(0)).get(col));
									this.itemClickListener.wifiInfoActivity.itemMap.put("ItemValue", 
											(String)((ArrayList)this.itemClickListener.wifiInfoActivity.rows.get(this.itemClickListener.wifiInfoActivity.selectedRow)).get(col));
									this.itemClickListener.wifiInfoActivity.list.add(this.itemClickListener.wifiInfoActivity.itemMap);
								}
							}
						}
					} else {
						this.itemClickListener.wifiInfoActivity.lastInfo = "";
					}

					// Incremented whenever the lookup ran, whether or not a row matched.
					this.itemClickListener.wifiInfoActivity.scanCount += 1;
				}
			}
			// found is true only when a matching row was located above, so any path without a
			// match ends in the alert.
			if (this.itemClickListener.wifiInfoActivity.found) {
				this.itemClickListener.wifiInfoActivity.listAdapter = new SimpleAdapter(this.itemClickListener.wifiInfoActivity, 
						this.itemClickListener.wifiInfoActivity.list, 
						R.layout.map_custom_child_row_hd, 
						new String[] { "ItemList", "ItemValue" }, new int[] { R.id.tv_map_low_name, R.id.tv_map_low_data });
				// On the found path, the dialog is titled with the matched row's full-info text.
				mi = new MapCustomDialog(this.itemClickListener.wifiInfoActivity);
				mi.setTitleText(this.itemClickListener.wifiInfoActivity.title);
				mi.setListAdapter(this.itemClickListener.wifiInfoActivity.listAdapter);
				mi.show();
			} else {
				// The Close button has no listener, so it only dismisses the alert.
				new AlertDialog.Builder(this.itemClickListener.wifiInfoActivity)
				.setTitle("WIFI")
				.setMessage(
						"Data is not found")
						.setIcon(
								R.drawable.rfinfo)
								.setPositiveButton(
										"Close",
										null)
										.show();
			}
			break;
		}
	}
}
