/*
 * Posts a message with arg1 and arg2 set to 0 to the activity's uploadProgressHandler, which hands
 * the work to that handler's thread. Any exception is logged and not rethrown.
 */
package com.evveNex;

import android.os.Message;
import android.util.Log;

final class VodWarningRunnable implements Runnable {
    final callTestVODAct activity;

    VodWarningRunnable(callTestVODAct act) {
        this.activity = act;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Message msg = this.activity.uploadProgressHandler.obtainMessage();
            msg.arg1 = 0;
            msg.arg2 = 0;
            this.activity.uploadProgressHandler.sendMessage(msg);
        } catch (Exception e) {
            Log.i("Tel", "[smartDM]DownloadingWaringProgress Exception Error..." + e.getMessage());
        }
    }
}
