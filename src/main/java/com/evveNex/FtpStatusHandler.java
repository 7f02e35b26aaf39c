/*
 * Handler that calls the owning activity's uploadDmFile for every message, whatever its what or
 * arguments.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class FtpStatusHandler extends Handler {
    final callTestFTPAct owner;

    FtpStatusHandler(callTestFTPAct paramFtpTestActivity) {
        this.owner = paramFtpTestActivity;
    }

    public final void handleMessage(Message paramMessage) {
        owner.uploadDmFile();
        return;
    }
}
