/*
 * Runnable that sends a message with arg1 0 and arg2 0 to the owning activity's upload handler;
 * any exception while obtaining or sending it is only logged.
 */
package com.evveNex;

import android.os.Message;
import android.util.Log;

final class WarningProgressRunnable implements Runnable {
    final callTestFTPAct owner;

    WarningProgressRunnable(callTestFTPAct paramFtpTestActivity) {
        this.owner = paramFtpTestActivity;
    }

    public final void run() {
        Message localMessage;
        try {
            localMessage = this.owner.uploadHandler.obtainMessage();
            localMessage.arg1 = 0;
            localMessage.arg2 = 0;
            this.owner.uploadHandler.sendMessage(localMessage);
            return;
        } catch (Exception localException) {
            Log.i("Tel", "[smartDM]DownloadingWaringProgress Exception Error..." + localException.getMessage());
        }
    }
}
