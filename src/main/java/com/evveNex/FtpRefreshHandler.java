/*
 * Handler that starts the owning activity's plan thread for every message it receives, whatever
 * the message holds.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class FtpRefreshHandler extends Handler {
    final callTestFTPAct owner;

    FtpRefreshHandler(callTestFTPAct paramFtpTestActivity) {
        this.owner = paramFtpTestActivity;
    }

    public final void handleMessage(Message paramMessage) {
        this.owner.startPlanThread();
        return;
    }
}
