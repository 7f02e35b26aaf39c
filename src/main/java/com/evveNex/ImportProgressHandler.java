/*
 * Drives the import progress dialog from messages on the file list's handler. arg1 selects the
 * action: 0 creates and shows a new dialog, 2 dismisses it, and any other value updates progress
 * from arg2.
 */
package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class ImportProgressHandler extends Handler {
    final FileList fileList;

    ImportProgressHandler(FileList fileList) {
        this.fileList = fileList;
    }

    public final void handleMessage(Message msg) {
        switch (msg.arg1) {
        case 0:
            // Progress Dialog Start...
    		fileList.dataPool.prepareDialog();
    		// Each start message builds a new dialog with a 0–100 horizontal bar, replacing the
    		// reference to any earlier dialog.
    		this.fileList.analysisDialog = new ProgressDialog(fileList.appContext);
    		
    		this.fileList.analysisDialog.setTitle("Wait, File importing...");
            this.fileList.analysisDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.fileList.analysisDialog.setMax(100);
            this.fileList.analysisDialog.show();
            break;
        case 2:
            // Progress Dialog Close...
        	this.fileList.analysisDialog.dismiss();
            break;
        default:
            // Progress Dialog Wait...
            if ((this.fileList.analysisDialog != null) && (msg.arg2 > 0) && (msg.arg2 < 100)) {
        		this.fileList.analysisDialog.setProgress(msg.arg2);
        	}
            break;
        }
    }
}
