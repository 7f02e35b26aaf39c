/*
 * For any dialog button, sends a message with what 1, arg1 -1 and arg2 -1 to the data pool's main
 * handler, rather than stopping the VOD test itself.
 */
package com.evveNex;

import android.content.DialogInterface;

final class VodStopClickListener implements DialogInterface.OnClickListener {
    final callTestVODAct activity;

    VodStopClickListener(callTestVODAct act) {
        this.activity = act;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.dataPool.getMainHandler().obtainMessage(1, -1, -1).sendToTarget();
    }
}
