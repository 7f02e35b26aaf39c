/*
 * Handler for the 5G Wi-Fi screen. A message with what 0 clears the neighbour rows and, when the
 * reported network type contains WIFI, collects the Wi-Fi info again.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class Scan5GHandler extends Handler {

  final viewWIFIInfoAct_5G activity5G;

  Scan5GHandler(viewWIFIInfoAct_5G activity5G) {
    this.activity5G = activity5G;
  }

  @Override
  public void handleMessage(Message msg) {

    if (msg.what == 0) {
      try {
        activity5G.neighborRows.clear();

        String networkType = activity5G.dataPool.getNetworkType();

        // A null or non-WIFI type leaves the neighbour rows empty. Any exception here is only
        // logged.
        if (networkType != null && networkType.contains("WIFI")) {
          viewWIFIInfoAct_5G.collectWifiInfo(activity5G);
        }
      } catch (Exception e) {
        Log.i("Tel", "[viewWIFIInfoAct] mDisHandler Exception error...!!" + e.toString());
      }
    }
  }

}
