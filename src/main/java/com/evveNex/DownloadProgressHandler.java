/*
 * Sets the file list's progress dialog from the value carried in each message's data bundle and
 * stops the callStats timer once that value reaches 100.
 */
package com.evveNex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class DownloadProgressHandler extends Handler {
    final FileList fileList;

    DownloadProgressHandler(FileList fileList) {
        this.fileList = fileList;
    }

    @Override
    public final void handleMessage(Message msg) {
        Bundle msgb = msg.getData();
        int total = msgb.getInt("");
        this.fileList.progressDialog.setProgress(total);
        // A value of 100 or more ends the timer loop, so no further ticks arrive.
        if (total >= 100) {
            this.fileList.callStats.requestStop();
        }
    }
}
