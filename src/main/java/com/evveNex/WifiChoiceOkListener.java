/*
 * Runs the action picked in the Wi-Fi information dialog when OK is pressed, switching on the
 * index that WifiChoiceListener stored. Index 0 opens the system Wi-Fi settings screen. Index 1
 * builds a five-row detail list from rowData at errorTick. Index 2 looks the access point up by
 * MAC in scanList and lists selected columns of the matching row. Every value is read from and
 * written to fields of the 5G activity, so WifiListItemClickListener must already have set
 * errorTick, selectedListId, paused and updateTick for the tap. Results appear in a
 * MapCustomDialog backed by a SimpleAdapter over pendingRows.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.SimpleAdapter;

import java.util.HashMap;

final class WifiChoiceOkListener implements DialogInterface.OnClickListener {

  final WifiListItemClickListener itemClickListener;

  WifiChoiceOkListener(WifiListItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
        // Any index other than 0, 1 or 2 falls to the default case and does nothing.
        switch (itemClickListener.activity5G.selectedIndex) {
          case 0:
            // The intent uses the platform's Wi-Fi settings action string, so the system settings
            // screen opens on top of this activity.
            itemClickListener.activity5G.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            break;
          case 1:
            itemClickListener.activity5G.wifiName = "";

            // The adapter below is built over this same list, so clearing it first keeps rows from
            // an earlier detail view out of this one.
            itemClickListener.activity5G.pendingRows.clear();

            // errorTick holds the tapped list position, so the title shows the SSID of the row the
            // user touched, e.g. "SSID: lab".
            itemClickListener.activity5G.wifiName = String.format("SSID: %s", itemClickListener.activity5G.rowData[itemClickListener.activity5G.errorTick].ssid);

            // Five passes give five label/value rows in a fixed order: BSSID, frequency with
            // channel, security label, RSSI, and a blank spacer row.
            for (int i = 0; i < 5; i++) {
              // Each pass needs a fresh map because every map is added to pendingRows. Reusing one
              // map would make every row show the last values.
              itemClickListener.activity5G.extraRow = new HashMap<String, String>();
              switch (i) {
                case 0:
                  itemClickListener.activity5G.extraRow.put("ItemList", "BSSID");
                  itemClickListener.activity5G.extraRow.put("ItemValue", " "
                          + itemClickListener.activity5G.rowData[itemClickListener.activity5G.errorTick].bssid);
                  break;
                case 1:
                  itemClickListener.activity5G.extraRow.put("ItemList", "Frequency(Ch)");
                  // Frequency comes first and channel second, so 5180 and 36 give " 5180(Ch 36)".
                  itemClickListener.activity5G.extraRow.put(
                          "ItemValue",
                          " " + String.format("%d(Ch %d)", itemClickListener.activity5G.rowData[itemClickListener.activity5G.errorTick].frequency,
                                  itemClickListener.activity5G.rowData[itemClickListener.activity5G.errorTick].channel));
                  break;
                case 2:
                  itemClickListener.activity5G.extraRow.put("ItemList", "Capabilities");
                  // The raw capabilities string is passed through getSecurityLabel before it is
                  // displayed.
                  itemClickListener.activity5G.extraRow.put("ItemValue", " "
                          + String.format("%s", viewWIFIInfoAct_5G.getSecurityLabel(itemClickListener.activity5G.rowData[itemClickListener.activity5G.errorTick].capabilities)));
                  break;
                case 3:
                  itemClickListener.activity5G.extraRow.put("ItemList", "RSSI");
                  itemClickListener.activity5G.extraRow.put("ItemValue", " "
                          + String.format("%d", itemClickListener.activity5G.rowData[itemClickListener.activity5G.errorTick].rssi));
                  break;
                case 4:
                  itemClickListener.activity5G.extraRow.put("ItemList", " ");
                  itemClickListener.activity5G.extraRow.put("ItemValue", " ");
                  break;
                default:
                  break;
              }
              itemClickListener.activity5G.pendingRows.add(itemClickListener.activity5G.extraRow);
            }

            // The SimpleAdapter maps key ItemList to tv_map_low_name and key ItemValue to
            // tv_map_low_data in each map_custom_child_row_hd row.
            itemClickListener.activity5G.extraAdapter = new SimpleAdapter(itemClickListener.activity5G, itemClickListener.activity5G.pendingRows,
                    R.layout.map_custom_child_row_hd, new String[]{"ItemList", "ItemValue"}, new int[]{
                    R.id.tv_map_low_name, R.id.tv_map_low_data});

            // detailDialog is declared inside the switch block, so case 2 below assigns to this
            // same variable instead of declaring its own.
            MapCustomDialog detailDialog = new MapCustomDialog(itemClickListener.activity5G);

            detailDialog.setTitleText(itemClickListener.activity5G.wifiName);

            detailDialog.setListAdapter(itemClickListener.activity5G.extraAdapter);
            detailDialog.show();
            break;
          case 2:
            // A tap in the info list (the connected network) looks up infoData.bssid. A tap in any
            // other list takes the else branch and uses rowData[errorTick].
            if (itemClickListener.activity5G.infoListId == itemClickListener.activity5G.selectedListId) {
              // Only connection state 1 allows the connected access point to be read. Any other
              // state starts a scan and clears wifiSecurity instead.
              if (itemClickListener.activity5G.dataPool.getConnectionState() == 1) {
                String networkType = itemClickListener.activity5G.dataPool.getNetworkType();

                // A null or non-WIFI type gives no BSSID to look up, so a scan is started instead.
                // paused then stays false and the "Data is not found" alert follows.
                if (networkType == null || !networkType.equalsIgnoreCase("WIFI")) {
                  itemClickListener.activity5G.dataPool.startScan(0);
                } else {

                  itemClickListener.activity5G.ipText = itemClickListener.activity5G.infoData.bssid;

                  // A BSSID longer than 15 characters is cut at positions 2, 5, 8, 11 and 14 to
                  // drop the separators. "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff", and
                  // upper-casing gives "AABBCCDDEEFF", which is compared with macColumn values by
                  // exact equals.
                  if (itemClickListener.activity5G.ipText.length() > 15) {
                    itemClickListener.activity5G.macText = itemClickListener.activity5G.ipText.substring(0, 2) + itemClickListener.activity5G.ipText.substring(3, 5)
                            + itemClickListener.activity5G.ipText.substring(6, 8) + itemClickListener.activity5G.ipText.substring(9, 11)
                            + itemClickListener.activity5G.ipText.substring(12, 14) + itemClickListener.activity5G.ipText.substring(15);
                    itemClickListener.activity5G.firmwareText = itemClickListener.activity5G.macText.toUpperCase();
                    itemClickListener.activity5G.modelText = "";

                    // Setting i to scanCountTotal stops at the first matching row. paused becomes true
                    // only on a match.
                    for (int i = 0; i < itemClickListener.activity5G.scanCountTotal; i++) {
                      itemClickListener.activity5G.vendorText = itemClickListener.activity5G.scanList.get(i).get(itemClickListener.activity5G.dataPool.macColumn);

                      if (itemClickListener.activity5G.firmwareText != null && itemClickListener.activity5G.firmwareText.equals(itemClickListener.activity5G.vendorText)) {
                        // selectedRow records the matching row so the column loop below reads its
                        // values.
                        itemClickListener.activity5G.selectedRow = i;
                        itemClickListener.activity5G.wifiName = itemClickListener.activity5G.scanList.get(i).get(itemClickListener.activity5G.dataPool.nameColumn);
                        itemClickListener.activity5G.paused = true;
                        i = itemClickListener.activity5G.scanCountTotal;
                      }
                    }

                    // Here paused means that a matching row was found.
                    if (itemClickListener.activity5G.paused) {
                      itemClickListener.activity5G.pendingRows.clear();

                      // Columns 0 up to rssiThreshold are visited, and only the numbers listed in
                      // the cases become rows. For column 3, the label is scanList[0][3] and the
                      // value is scanList[selectedRow][3].
                      for (int i = 0; i < itemClickListener.activity5G.rssiThreshold; i++) {
                        switch (i) {

                          case 3:
                          case 4:
                          case 5:
                          case 6:
                          case 7:
                          case 8:
                          case 9:
                          case 10:
                          case 11:

                          case 14:
                          case 15:
                          case 16:
                          case 17:
                          case 18:
                          case 19:
                          case 20:
                          case 21:
                          case 22:
                          case 23:
                          case 24:
                          case 25:
                          case 27:

                          case 61:
                          case 64:
                          case 66:
                          case 70:
                          case 71:

                            itemClickListener.activity5G.extraRow = new HashMap<String, String>();
                            // Row 0 of scanList acts as the header row and supplies each column's
                            // label.
                            itemClickListener.activity5G.extraRow.put("ItemList", itemClickListener.activity5G.scanList.get(0).get(i));
                            itemClickListener.activity5G.extraRow.put("ItemValue", itemClickListener.activity5G.scanList
                                    .get(itemClickListener.activity5G.selectedRow).get(i));
                            itemClickListener.activity5G.pendingRows.add(itemClickListener.activity5G.extraRow);
                            break;

                          default:
                            break;
                        }
                      }
                    }
                  }
                }
              } else {
                // No lookup is made here, so paused stays false and the not-found alert is shown
                // below.
                itemClickListener.activity5G.dataPool.startScan(0);
                itemClickListener.activity5G.wifiSecurity = "";
              }
            } else {
              // Taps in a list other than the info list look up the tapped row's own BSSID from
              // rowData.
              Log.i("Tel", "0...nDisScanCnt= " + itemClickListener.activity5G.updateTick + ", nNeiCellCount= " + itemClickListener.activity5G.refreshCount);

              // updateTick is reset to 0 on each tap and raised once at the end, so with
              // refreshCount at 0 or more this body runs once per OK press. A negative
              // refreshCount skips it and leads to the alert.
              if (itemClickListener.activity5G.updateTick <= itemClickListener.activity5G.refreshCount) {
                // All twelve display strings are cleared before the lookup.
                itemClickListener.activity5G.wifiModel = itemClickListener.activity5G.wifiVendor = itemClickListener.activity5G.wifiMacAddress = itemClickListener.activity5G.wifiRssi = itemClickListener.activity5G.wifiChannel = itemClickListener.activity5G.wifiMode = "";
                itemClickListener.activity5G.wifiSignal = itemClickListener.activity5G.wifiMessage = itemClickListener.activity5G.wifiBand = itemClickListener.activity5G.wifiWidth = itemClickListener.activity5G.wifiPhone = itemClickListener.activity5G.wifiState = "";

                itemClickListener.activity5G.ipText = itemClickListener.activity5G.rowData[itemClickListener.activity5G.errorTick].bssid;

                // A null or short BSSID skips the lookup, clears wifiSecurity and leaves paused
                // false.
                if (itemClickListener.activity5G.ipText != null && itemClickListener.activity5G.ipText.length() > 15) {

                  itemClickListener.activity5G.macText = itemClickListener.activity5G.ipText.substring(0, 2) + itemClickListener.activity5G.ipText.substring(3, 5)
                          + itemClickListener.activity5G.ipText.substring(6, 8) + itemClickListener.activity5G.ipText.substring(9, 11)
                          + itemClickListener.activity5G.ipText.substring(12, 14) + itemClickListener.activity5G.ipText.substring(15);
                  itemClickListener.activity5G.firmwareText = itemClickListener.activity5G.macText.toUpperCase();
                  itemClickListener.activity5G.modelText = "";

                  // This loop has no early exit, so if the same MAC appears in several rows, the
                  // last matching row sets selectedRow, wifiName and wifiSecurity.
                  for (int i = 0; i < itemClickListener.activity5G.scanCountTotal; i++) {
                    itemClickListener.activity5G.vendorText = itemClickListener.activity5G.scanList.get(i).get(itemClickListener.activity5G.dataPool.macColumn);

                    if (itemClickListener.activity5G.firmwareText != null && itemClickListener.activity5G.firmwareText.equals(itemClickListener.activity5G.vendorText)) {
                      itemClickListener.activity5G.selectedRow = i;
                      itemClickListener.activity5G.modelText = "\n" + itemClickListener.activity5G.scanList.get(i).get(itemClickListener.activity5G.dataPool.nameColumn);
                      itemClickListener.activity5G.wifiName = itemClickListener.activity5G.scanList.get(i).get(itemClickListener.activity5G.dataPool.nameColumn);
                      // wifiSecurity receives the same nameColumn value as wifiName.
                      itemClickListener.activity5G.wifiSecurity = itemClickListener.activity5G.scanList.get(i).get(itemClickListener.activity5G.dataPool.nameColumn);
                      itemClickListener.activity5G.paused = true;
                    }
                  }

                  if (itemClickListener.activity5G.paused) {
                    itemClickListener.activity5G.pendingRows.clear();

                    for (int i = 0; i < itemClickListener.activity5G.rssiThreshold; i++) {
                      switch (i) {

                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:

                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 27:

                        case 61:
                        case 64:
                        case 66:
                        case 70:
                        case 71:

                          itemClickListener.activity5G.extraRow = new HashMap<String, String>();
                          itemClickListener.activity5G.extraRow.put("ItemList", itemClickListener.activity5G.scanList.get(0).get(i));
                          itemClickListener.activity5G.extraRow.put("ItemValue", itemClickListener.activity5G.scanList
                                  .get(itemClickListener.activity5G.selectedRow).get(i));
                          itemClickListener.activity5G.pendingRows.add(itemClickListener.activity5G.extraRow);
                          break;

                        default:
                          break;
                      }
                    }
                  }
                } else
                  itemClickListener.activity5G.wifiSecurity = "";
                // The braceless else covers only the wifiSecurity line. updateTick++ runs whenever
                // the updateTick check passed.
                itemClickListener.activity5G.updateTick++;
              }
            }

            // paused is true only when one of the branches above found a MAC match. Otherwise a
            // "Data is not found" alert with a Close button is shown.
            if (itemClickListener.activity5G.paused) {
              itemClickListener.activity5G.extraAdapter = new SimpleAdapter(itemClickListener.activity5G, itemClickListener.activity5G.pendingRows,
                      R.layout.map_custom_child_row_hd, new String[]{"ItemList", "ItemValue"}, new int[]{
                      R.id.tv_map_low_name, R.id.tv_map_low_data});

              detailDialog = new MapCustomDialog(itemClickListener.activity5G);

              detailDialog.setTitleText(itemClickListener.activity5G.wifiName);

              detailDialog.setListAdapter(itemClickListener.activity5G.extraAdapter);
              detailDialog.show();
            } else {
              new AlertDialog.Builder(itemClickListener.activity5G).setTitle("WIFI").setMessage("Data is not found").setIcon(R.drawable.rfinfo)
                      .setPositiveButton("Close", null).show();
            }
            break;
          default:
            break;
        }

      }

  }
