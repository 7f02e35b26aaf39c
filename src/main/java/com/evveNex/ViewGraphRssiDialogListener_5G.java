/*
 * Dialog button handler for the 5 GHz RSSI graph screen: any button posts message 1, with both
 * args -1, to the app's handler.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ViewGraphRssiDialogListener_5G implements DialogInterface.OnClickListener {
    final ViewGraphWifiRssiAct_5G owner;

    ViewGraphRssiDialogListener_5G(ViewGraphWifiRssiAct_5G owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // obtainMessage binds the message to that handler, so sendToTarget needs no target
        // argument.
        owner.app.getHandler().obtainMessage(1, -1, -1).sendToTarget();
    }
}
