/*
 * Cancel button of the Wi-Fi RSSI level dialog: it only logs the cancel and changes no stored
 * level or file.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

final class RssiCancelListener implements DialogInterface.OnClickListener {

    final menu_setup2 owner;

    RssiCancelListener(menu_setup2 menu_setup2) {
        owner = menu_setup2;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    	Log.i("Tel", "WIFI RSSI Level Setup Cancel...");
    }
}
