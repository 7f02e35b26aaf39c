/*
 * Handles upload steps on the handler's thread, chosen by msg.arg1. Value 0 starts the data pool's
 * upload and shows an indeterminate "File uploading..." dialog, and 2 dismisses it. Other values
 * are only logged.
 */
package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class PingUploadHandler extends Handler {
    final callTestPingAct activity;

    PingUploadHandler(callTestPingAct act) {
        this.activity = act;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        Log.i("Tel", "[m_Handler] msg.arg1 = " + msg.arg1);
        switch (msg.arg1) {
            case 0:
                globalDataPool globaldatapool = this.activity.dataPool;
                globalDataPool.startUpload();
                this.activity.progressDialog = ProgressDialog.show(this.activity, "", "File uploading...", true);
                return;
            case 1:
            default:
                return;
            case 2:
                // progressDialog must come from an earlier arg1 0 message; if the field is still
                // null, this throws NullPointerException.
                this.activity.progressDialog.dismiss();
                return;
        }
    }
}
