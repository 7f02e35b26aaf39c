/*
 * Handler that, on any message, starts the splash warning and sends an empty message to the result
 * handler half a second later.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class TimerHandler extends Handler {
    final callTestFTPAct owner;

    TimerHandler(callTestFTPAct paramFtpTestActivity) {
        this.owner = paramFtpTestActivity;
    }

    public final void handleMessage(Message paramMessage) {
        this.owner.startSplashWarning();
        Message localMessage = this.owner.resultHandler.obtainMessage();
        this.owner.resultHandler.sendMessageDelayed(localMessage, 500L);
    }
}
