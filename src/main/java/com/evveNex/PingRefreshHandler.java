/*
 * Handler that, for every message it receives, runs the activity's httpFileUpload on the handler's
 * thread and ignores the message contents.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class PingRefreshHandler extends Handler {
    final callTestPingAct activity;

    PingRefreshHandler(callTestPingAct act) {
        this.activity = act;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        this.activity.httpFileUpload();
    }
}
