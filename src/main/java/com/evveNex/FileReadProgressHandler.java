/*
 * Drives a file-read progress dialog from messages: arg1 0 opens it, arg1 2 closes it, and any
 * other arg1 sets the progress to arg2.
 */
package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class FileReadProgressHandler extends Handler {
    final menu_setup2 setup;

    FileReadProgressHandler(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.arg1) {
            case 0: {
                this.setup.appData.getStatus();
                (this.setup.ftpProgressDialog = new ProgressDialog(this.setup)).setTitle("Wait, File reading...");
                this.setup.ftpProgressDialog.setCancelable(false);
                // Style 1 is ProgressDialog.STYLE_HORIZONTAL, a bar running up to the max of 100
                // set next.
                this.setup.ftpProgressDialog.setProgressStyle(1);
                this.setup.ftpProgressDialog.setMax(100);
                this.setup.ftpProgressDialog.show();
                break;
            }
            case 2: {
                if (this.setup.ftpProgressDialog != null) {
                    this.setup.ftpProgressDialog.dismiss();
                    break;
                }
                Log.i("Tel", "mProgressDialog is null....");
                break;
            }
            default: {
                // Values outside 1..100 are dropped: arg2 50 moves the bar to half, while 0 or 150
                // leaves it as is, and so does any message sent before the dialog exists.
                if (this.setup.ftpProgressDialog != null && msg.arg2 > 0 && msg.arg2 <= 100) {
                    this.setup.ftpProgressDialog.setProgress(msg.arg2);
                    break;
                }
                break;
            }
        }
    }
}
