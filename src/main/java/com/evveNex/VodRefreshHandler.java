/*
 * Handler that calls the VOD activity's refreshDisplay for every message and ignores what the
 * message holds.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class VodRefreshHandler extends Handler {
    final callTestVODAct activity;

    VodRefreshHandler(callTestVODAct act) {
        this.activity = act;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        this.activity.refreshDisplay();
    }
}
