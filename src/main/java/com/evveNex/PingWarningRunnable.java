/*
 * Posts a message with arg1 and arg2 set to 0 to the activity's uploadHandler, which hands the
 * work to that handler's thread. Any exception is logged and not rethrown.
 */
package com.evveNex;

import android.os.Message;
import android.util.Log;

final class PingWarningRunnable implements Runnable {
    final callTestPingAct activity;

    PingWarningRunnable(callTestPingAct act) {
        this.activity = act;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Message msg = this.activity.uploadHandler.obtainMessage();
            msg.arg1 = 0;
            msg.arg2 = 0;
            this.activity.uploadHandler.sendMessage(msg);
        } catch (Exception e) {
            Log.i("Tel", "[smartDM]DownloadingWaringProgress Exception Error..." + e.getMessage());
        }
    }
}
