/*
 * Dialog handler that acts only on the positive button (which -1). It does what VodTimerHandler
 * does for a message: runs runTimerTick, then queues an empty message on timerHandler for 1000 ms
 * later.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

final class VodTimerRestartClickListener implements DialogInterface.OnClickListener {
    final callTestVODAct activity;

    VodTimerRestartClickListener(callTestVODAct activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            this.activity.runTimerTick();
            Message m = this.activity.timerHandler.obtainMessage();
            this.activity.timerHandler.sendMessageDelayed(m, 1000L);
        }
    }
}
