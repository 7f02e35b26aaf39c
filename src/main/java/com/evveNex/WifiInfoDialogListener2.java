/*
 * Posts message what 1, with both int arguments set to -1, to the data pool's service handler,
 * ignoring which dialog button was pressed.
 */
package com.evveNex;

import android.content.DialogInterface;

final class WifiInfoDialogListener2 implements DialogInterface.OnClickListener {

  final viewWIFIInfoAct activity;

  WifiInfoDialogListener2(viewWIFIInfoAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.dataPool.getServiceHandler().obtainMessage(1, -1, -1).sendToTarget();
  }

}
