/*
 * Handler for upload messages keyed by arg1. Value 0 starts uploading files and shows an
 * indeterminate progress dialog, value 2 dismisses that dialog, and every value is logged.
 */
package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class UploadProgressHandler2 extends Handler {
    final callTestFTPAct owner;

    UploadProgressHandler2(callTestFTPAct paramFtpTestActivity) {
        this.owner = paramFtpTestActivity;
    }

    public final void handleMessage(Message paramMessage) {
        Log.i("Tel", "[m_Handler] msg.arg1 = " + paramMessage.arg1);
        switch (paramMessage.arg1) {
            default:
                return;
            case 0:
                globalDataPool.uploadFiles();
                this.owner.progressDialog = ProgressDialog.show(this.owner, "", "File uploading...", true);
                return;
            case 2:
        }
        // Case 2 falls through to here, and it needs the dialog from an earlier case 0, because
        // progressDialog is assigned only there.
        this.owner.progressDialog.dismiss();
    }
}
