/*
 * Resets setup for a new download with the same steps as NetworkPickerHandler: every selection
 * flag false, download counters zero, thread and dialog references null. Instead of showing a
 * picker, it then sends an empty message to btsDoneHandler, so the next step starts from this
 * cleared state.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class SetupResetHandler extends Handler {
    final menu_setup2 setup;

    SetupResetHandler(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void handleMessage(final Message msg) {
        for (int i = 0; i < this.setup.btsTypeChecked.length; ++i) {
            this.setup.btsTypeChecked[i] = false;
        }
        for (int j = 0; j < this.setup.lteBtsChecked.length; ++j) {
            this.setup.lteBtsChecked[j] = false;
        }
        for (int k = 0; k < this.setup.wcdmaBtsChecked.length; ++k) {
            this.setup.wcdmaBtsChecked[k] = false;
        }
        for (int l = 0; l < this.setup.wifiApChecked.length; ++l) {
            this.setup.wifiApChecked[l] = false;
        }
        // Nulling only forgets these objects; it does not stop a thread or dismiss a dialog.
        this.setup.backgroundThread = null;
        this.setup.loginDialog = null;
        this.setup.ftpWarningThread = null;
        this.setup.ftpLoginDialog = null;
        this.setup.ftpDoneFiles = 0;
        this.setup.ftpDoneFiles = 0;
        this.setup.downloadCount = 0L;
        this.setup.downloadIndex = 0L;
        this.setup.ftpTotalBytes = 0L;
        this.setup.ftpReadBytes = 0L;
        this.setup.btsDoneHandler.sendEmptyMessage(0);
    }
}
