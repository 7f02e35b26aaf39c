package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ExcelLoadHandler extends Handler {
    final menu_setup2 setup;

    ExcelLoadHandler(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void handleMessage(final Message msg) {
        Log.i("Tel", "1...nExcelKind=" + this.setup.btState);
        if (this.setup.handlerThread != null) {
            return;
        }
        // This kind counts as not loaded until ExcelReadTask sets the flag back to true when it
        // finishes.
        this.setup.appData.setExcelLoaded(false, this.setup.btState);
        this.setup.loginDialog = ProgressDialog.show(this.setup, "", "DB Data Loading....");
        this.setup.loginDialog.show();
        // Only one loader thread runs at a time, because ExcelReadTask clears handlerThread when
        // it finishes. While one is running, the message is ignored above.
        if (this.setup.handlerThread == null) {
            this.setup.handlerThread = new Thread(this.setup.progressRunnable);
            this.setup.handlerThread.start();
        } else {
            this.setup.loginDialog.dismiss();
        }
    }
}
