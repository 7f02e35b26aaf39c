/*
 * Button listener for the Wi-Fi info screen. Prev and next each mark the data pool changed with
 * flag 1 and move to the previous or next page taken from globalDataPool. The setting button opens
 * the Wi-Fi settings dialog through the menu_setup2 instance.
 */
package com.evveNex;

import android.view.View;

final class WifiInfoClickListener implements View.OnClickListener {

  final viewWIFIInfoAct activity;

  WifiInfoClickListener(viewWIFIInfoAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.btn_prev:
        activity.dataPool.markChanged(1);
        activity.dataPool.setPage(globalDataPool.getPrevPage());
        break;

      case R.id.btn_next:
        activity.dataPool.markChanged(1);
        activity.dataPool.setPage(globalDataPool.getNextPage());
        break;

      case R.id.btn_setting:
        ((menu_setup2) menu_setup2.instance).showWifiSetDialog();
        break;

      default:
        break;
    }

  }

}
