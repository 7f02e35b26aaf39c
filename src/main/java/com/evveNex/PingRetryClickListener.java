/*
 * Dialog handler that restarts the automatic ping call only when the positive button is pressed
 * (which -1, DialogInterface.BUTTON_POSITIVE); other buttons do nothing.
 */
package com.evveNex;

import android.content.DialogInterface;

final class PingRetryClickListener implements DialogInterface.OnClickListener {
    final callTestPingAct activity;

    PingRetryClickListener(callTestPingAct act) {
        this.activity = act;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            this.activity.startAutoCall();
        }
    }
}
