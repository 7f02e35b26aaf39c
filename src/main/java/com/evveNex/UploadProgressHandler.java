/*
 * Shows and hides the file upload dialog from messages: arg1 0 opens an indeterminate "File
 * uploading..." dialog, arg1 2 dismisses it, and other values are ignored.
 */
package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class UploadProgressHandler extends Handler {
    final FileList fileList;

    UploadProgressHandler(FileList fileList) {
        this.fileList = fileList;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.arg1){

        case 0:
            // Upload Progress Dialog Start...
            fileList.dataPool.prepareDialog();
            // The dialog is stored on the file list so the close message can dismiss this same
            // dialog.
            fileList.loadingDialog = ProgressDialog.show(this.fileList.appContext, "", "File uploading...", true);
            break;
        case 2:
            // Upload Progress Dialog Close...
            fileList.loadingDialog.dismiss();
            break;
        }
    }
}
