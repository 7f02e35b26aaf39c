/*
 * Handles a tap on a row of the 5G screen's lists. When the scan count is non-zero, it resets the
 * lookup state in the activity and stores the tapped list id and position. It then opens a
 * single-choice dialog of tabTitles, whose choice and OK button are handled by WifiChoiceListener
 * and WifiChoiceOkListener.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class WifiListItemClickListener implements AdapterView.OnItemClickListener {

  final viewWIFIInfoAct_5G activity5G;

  WifiListItemClickListener(viewWIFIInfoAct_5G activity5G) {
    this.activity5G = activity5G;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    Log.i("Tel", "nPlanListViewId = " + activity5G.infoListId + ",parent.getId() = " + parent.getId());

    // With no scan results the tap does nothing.
    if (activity5G.dataPool.getScanCount() != 0) {
      activity5G.selectedListId = parent.getId();
      activity5G.selectedRow = 0;
      activity5G.paused = false;
      activity5G.updateTick = 0;
      // errorTick holds the tapped position, which the OK listener uses as the index into rowData.
      activity5G.errorTick = position;

      AlertDialog.Builder dialog = new AlertDialog.Builder(activity5G);
      dialog.setTitle("Wi-Fi Information!!").setSingleChoiceItems(viewWIFIInfoAct_5G.tabTitles, -1, new WifiChoiceListener(this))
              .setNeutralButton("OK", new WifiChoiceOkListener(this))
              .setNegativeButton("Cancel", null).show();
    }
  }
}
