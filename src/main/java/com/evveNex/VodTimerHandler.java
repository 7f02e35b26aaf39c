/*
 * For each message, runs the VOD activity's runTimerTick and then queues an empty message on its
 * timerHandler for 1000 ms later.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class VodTimerHandler extends Handler {
    final callTestVODAct activity;

    VodTimerHandler(callTestVODAct act) {
        this.activity = act;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        this.activity.runTimerTick();
        Message m = this.activity.timerHandler.obtainMessage();
        this.activity.timerHandler.sendMessageDelayed(m, 1000L);
    }
}
