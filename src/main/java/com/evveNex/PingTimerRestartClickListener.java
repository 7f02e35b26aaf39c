/*
 * Dialog handler that acts only on the positive button (which -1). It does what PingTimerHandler
 * does for a message: runs startSplashThread, then queues an empty message on messageHandler for
 * 1000 ms later.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

final class PingTimerRestartClickListener implements DialogInterface.OnClickListener {
    final callTestPingAct activity;

    PingTimerRestartClickListener(callTestPingAct act) {
        this.activity = act;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            this.activity.startSplashThread();
            Message m = this.activity.messageHandler.obtainMessage();
            this.activity.messageHandler.sendMessageDelayed(m, 1000L);
        }
    }
}
