/*
 * Starts a fresh network choice. It clears every selection flag and the download counters, and
 * drops the thread and dialog references. It then shows the networkTypes list.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

final class NetworkPickerHandler extends Handler {
    final menu_setup2 setup;

    NetworkPickerHandler(final menu_setup2 setup) {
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
        // Setting these fields to null only drops the references; a running thread or an open
        // dialog is left as it is.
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
        // A tap on a list item goes to NetworkItemClickListener with its position.
        new AlertDialog.Builder(this.setup).setTitle("다운받을 네트워크를 선택하세요!")
                .setItems(menu_setup2.networkTypes,
                        new NetworkItemClickListener(this)).show();
    }
}
