/*
 * For each message, runs startSplashThread and then queues another empty message on the activity's
 * messageHandler for 1000 ms later.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class PingTimerHandler extends Handler {
    final callTestPingAct activity;

    PingTimerHandler(callTestPingAct act) {
        this.activity = act;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        this.activity.startSplashThread();
        Message m = this.activity.messageHandler.obtainMessage();
        this.activity.messageHandler.sendMessageDelayed(m, 1000L);
    }
}
