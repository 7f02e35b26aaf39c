/*
 * Rebuilds the Wi-Fi information screen whenever a message with what 0 arrives. It first fills the
 * single connected-network entry in infoMap, then the neighbour list in infoList. Each entry's
 * text is assembled from line fragments held in activity fields and joined into ItemList and
 * ItemValue strings, which the two adapters show after notifyDataSetChanged. Neighbours come from
 * the data pool's scan results and must have a channel below 34 and an RSSI within the pool's
 * range. When selectedCount is above 0, they must also match one of six allowed SSIDs. Other
 * message codes are ignored, and an exception is printed and ends the update where it occurred.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.util.HashMap;

final class WifiInfoMessageHandler extends Handler {

  final viewWIFIInfoAct activity;

  WifiInfoMessageHandler(viewWIFIInfoAct activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {

    int what = msg.what;
    try {

      if (what == 0) {

        // The connection entry is filled only when the connected frequency maps to a channel below
        // 34. Otherwise both entry fields are set to a single space.
        if (globalDataPool.channelOf(activity.currentNetwork.frequency) < 34) {
          // For a null or non-WIFI network type only the title is rebuilt. The other lines are
          // cleared.
          if (activity.currentNetwork.networkType == null
              || !activity.currentNetwork.networkType.equalsIgnoreCase("WIFI")) {
            // The type name prefixes the title when there is one. Otherwise the title is just
            // "Connect" followed by a newline.
            if (activity.currentNetwork.networkType != null)
              activity.title = activity.currentNetwork.networkType + " Connect\n";
            else
              activity.title = "Connect\n";
            // With the four other fragments and the value cleared, ItemList holds only the title
            // and ItemValue is empty.
            activity.detailLine = activity.extraLine = activity.frequencyLine = activity.macLine = activity.itemValue = "";
            activity.itemList = activity.title + activity.detailLine + activity.extraLine
                + activity.frequencyLine + activity.macLine;
            activity.infoMap.put("ItemList", activity.itemList);
            activity.infoMap.put("ItemValue", activity.itemValue);
          } else {
            activity.bssidValue = activity.currentNetwork.bssid;

            // Only a BSSID longer than 15 characters fills the entry. A null or shorter value
            // leaves infoMap as it was after the previous update.
            if (activity.bssidValue != null && activity.bssidValue.length() > 15) {
              // Dropping the five separators and upper-casing turns "aa:bb:cc:dd:ee:ff" into
              // "AABBCCDDEEFF" for an exact match against macColumn values.
              activity.macKey = activity.bssidValue.substring(0, 2)
                  + activity.bssidValue.substring(3, 5) + activity.bssidValue.substring(6, 8)
                  + activity.bssidValue.substring(9, 11) + activity.bssidValue.substring(12, 14)
                  + activity.bssidValue.substring(15);
              activity.macKeyUpper = activity.macKey.toUpperCase();
              activity.extraText = "";

              // Setting k to rowCount ends the loop at the first row whose MAC column equals the
              // key.
              for (int k = 0; k < activity.rowCount; k++) {
                activity.matchKey = activity.rowList.get(k).get(activity.dataPool.macColumn);

                if (activity.macKeyUpper != null && activity.macKeyUpper.equals(activity.matchKey))
                  k = activity.rowCount;
              }

              activity.title = activity.currentNetwork.networkType + " Connection";
              activity.detailLine = "\n" + activity.currentNetwork.ssid;
              // The BSSID is tagged (B) and the device MAC (M), both lower-cased. A null
              // macAddress throws here, and the catch below ends this update.
              activity.extraLine = "\n(B)" + activity.currentNetwork.bssid.toLowerCase();

              // A frequency of 2437 with a channelOf result of 6 gives the line "2437 MHz(Ch 6)".
              activity.frequencyLine = "\n" + activity.currentNetwork.frequency + " MHz(Ch "
                  + globalDataPool.channelOf(activity.currentNetwork.frequency) + ")";

              activity.macLine = "\n(M)" + activity.currentNetwork.macAddress.toLowerCase();

              activity.itemList = activity.title + activity.detailLine + activity.extraLine
                  + activity.frequencyLine + activity.macLine + activity.extraText;

              activity.headerText = activity.deviceName;
              activity.valueLine = "\n" + activity.vendorName;
              // The value side lists the device name, vendor, RSSI in dBm, security label and link
              // speed in Mbps, one per line.
              activity.rssiLine = "\n" + Integer.toString(activity.currentNetwork.rssi) + " dBm";
              activity.securityLine = "\n"
                  + viewWIFIInfoAct_5G.getSecurityLabel(activity.currentNetwork.capabilities);
              activity.speedLine = "\n" + activity.currentNetwork.linkSpeed + " Mbps";

              activity.itemValue = activity.headerText + activity.valueLine + activity.rssiLine
                  + activity.securityLine + activity.speedLine;

              activity.infoMap.put("ItemList", activity.itemList);
              activity.infoMap.put("ItemValue", activity.itemValue);
            }
          }
          // The adapter only redraws infoMap's new strings once it is notified.
          activity.infoAdapter.notifyDataSetChanged();
        } else {
          activity.infoMap.put("ItemList", " ");
          activity.infoMap.put("ItemValue", " ");
          activity.infoAdapter.notifyDataSetChanged();
        }

        // The first pass sizes the neighbour list by counting scanned SSIDs that differ from the
        // connected one. Counting stops once the count passes the row limit.
        int scanCount = activity.dataPool.getScanCount();
        int neighborCount = 0;

        for (int i = 0; i < scanCount; i++) {
          if (neighborCount <= globalDataPool.getRowLimit()) {
            String ssid = activity.dataPool.getSsid(i);

            if (ssid != null && !ssid.equals(activity.currentNetwork.ssid))
              neighborCount++;
          }
        }

        // cap the number of neighbour rows
        if (neighborCount > globalDataPool.getRowLimit()) {
          globalDataPool.getRowLimit();
          // With a row limit of 20 the counter stops at 21, which is then replaced by 99. The list
          // then gets 99 placeholder rows, so neighborNames must have at least that many entries.
          neighborCount = 99;
        }

        // infoList is refilled with one placeholder per counted neighbour, labelled from
        // neighborNames. The second pass then overwrites these placeholders in order.
        activity.infoList.clear();
        SystemClock.sleep(100);
        for (int i = 0; i < neighborCount; i++) {
          activity.infoEntry = new HashMap<String, String>();
          activity.infoEntry.put("ItemList", activity.neighborNames[i]);
          activity.infoEntry.put("ItemValue", " ");
          activity.infoList.add(activity.infoEntry);
        }

        int dispRowCnt = 0;
        // Every scan result is looked at; dispRowCnt grows only for a counted neighbour, so it
        // stays below neighborCount. That keeps infoList.get and rowData[dispRowCnt] in range as
        // long as rowData has neighborCount slots.
        for (int i = 0; i < scanCount; i++) {
          if (dispRowCnt <= globalDataPool.getRowLimit()) {

            int dispChannel = 0;
            dispChannel = globalDataPool.channelOf(activity.dataPool.getFrequency(i));
            activity.currentSsid = activity.dataPool.getSsid(i);
            activity.currentRssi = activity.dataPool.getRssi(i);

            int numRssiMin = activity.dataPool.getMinRssi();
            int numRssiMax = activity.dataPool.getMaxRssi();
            // The RSSI bounds are inclusive. With a range of -90 to -30, an RSSI of -95 is skipped
            // while -90 is kept.
            if (dispChannel < 34 && (activity.currentRssi >= numRssiMin && activity.currentRssi <= numRssiMax)) {
              // When selectedCount is above 0, the SSID must equal one of the six allowedSsids
              // slots, and null slots never match. When selectedCount is 0 or less, every SSID
              // passes.
              if (activity.selectedCount > 0) {
                if ((activity.allowedSsids[0] != null && activity.allowedSsids[0].equals(activity.currentSsid)) ||
                    (activity.allowedSsids[1] != null && activity.allowedSsids[1].equals(activity.currentSsid)) ||
                    (activity.allowedSsids[2] != null && activity.allowedSsids[2].equals(activity.currentSsid)) ||
                    (activity.allowedSsids[3] != null && activity.allowedSsids[3].equals(activity.currentSsid)) ||
                    (activity.allowedSsids[4] != null && activity.allowedSsids[4].equals(activity.currentSsid)) ||
                    (activity.allowedSsids[5] != null && activity.allowedSsids[5].equals(activity.currentSsid)))
                  activity.ssidMatch = 1;
                else activity.ssidMatch = 0;

              } else activity.ssidMatch = 1;

              if (activity.ssidMatch == 1) {
                // The connected network is left out here as well, matching the first pass's count.
                if (activity.dataPool.getSsid(i) != null
                    && !activity.dataPool.getSsid(i).equals(activity.currentNetwork.ssid)) {
                  // All fragments are cleared so nothing from the connected entry or the previous
                  // neighbour carries into this row.
                  activity.title = activity.detailLine = activity.extraLine = activity.frequencyLine = activity.macLine = activity.itemList = "";
                  activity.itemValue = activity.headerText = activity.valueLine = activity.rssiLine = activity.securityLine = activity.speedLine = "";

                  // rowData[dispRowCnt] keeps the raw scan fields of the row shown at position
                  // dispRowCnt. count holds the full scan size, not the number of rows shown.
                  activity.rowData[dispRowCnt].count = activity.dataPool.getScanCount();
                  activity.rowData[dispRowCnt].rssi = activity.dataPool.getRssi(i);
                  activity.rowData[dispRowCnt].frequency = activity.dataPool.getFrequency(i);
                  activity.rowData[dispRowCnt].channel = activity.dataPool.getChannel(i);
                  activity.rowData[dispRowCnt].ssid = activity.dataPool.getSsid(i);
                  activity.rowData[dispRowCnt].bssid = activity.dataPool.getBssid(i);
                  activity.rowData[dispRowCnt].capabilities = activity.dataPool.getCapabilities(i);

                  activity.bssidValue = activity.rowData[dispRowCnt].bssid;

                  if (activity.bssidValue != null && activity.bssidValue.length() > 15) {
                    activity.macKey = activity.bssidValue.substring(0, 2)
                        + activity.bssidValue.substring(3, 5)
                        + activity.bssidValue.substring(6, 8)
                        + activity.bssidValue.substring(9, 11)
                        + activity.bssidValue.substring(12, 14)
                        + activity.bssidValue.substring(15);
                    activity.macKeyUpper = activity.macKey.toUpperCase();
                    activity.extraText = "";

                    for (int k = 0; k < activity.rowCount; k++) {
                      activity.matchKey = activity.rowList.get(k).get(
                          activity.dataPool.macColumn);

                      if (activity.macKeyUpper != null)
                        activity.macKeyUpper.equals(activity.matchKey);
                    }
                  } else {
                    // For a null or short BSSID, matchKey and extraText are both cleared, so no
                    // earlier MAC text is appended.
                    activity.matchKey = activity.extraText = "";
                  }

                  // The left column shows SSID, frequency with channel, and security label. The
                  // right column shows BSSID and RSSI in dBm.
                  activity.title = activity.rowData[dispRowCnt].ssid;

                  activity.detailLine = "\n"
                      + activity.rowData[dispRowCnt].frequency
                      + " MHz(Ch "
                      + globalDataPool.channelOf(activity.rowData[dispRowCnt].frequency)
                      + ")";

                  activity.extraLine = "\n"
                      + viewWIFIInfoAct_5G.getSecurityLabel(activity.rowData[dispRowCnt].capabilities);

                  activity.itemList = activity.title + activity.detailLine
                      + activity.extraLine + activity.extraText;

                  activity.headerText = activity.rowData[dispRowCnt].bssid;
                  activity.valueLine = "\n" + activity.rowData[dispRowCnt].rssi + " dBm";

                  activity.itemValue = activity.headerText + activity.valueLine;

                  // The placeholder map at this index is filled in place, so the adapter over
                  // infoList picks up the change after it is notified.
                  activity.infoEntry = activity.infoList.get(dispRowCnt);
                  activity.infoEntry.put("ItemList", activity.itemList);
                  activity.infoEntry.put("ItemValue", activity.itemValue);
                  dispRowCnt++;
                }
                // rowTotal is updated only after a result passes the filters, and it ends as the
                // number of rows filled.
                activity.rowTotal = dispRowCnt;
              }
            }
          }
        }
        // A single notify after the loop redraws all the neighbour rows at once.
        activity.listAdapter.notifyDataSetChanged();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
