/*
 * Handler that drives the graph screen's import progress dialog according to msg.arg1. A value of
 * 0 calls globalDataPool.prepareImport and shows a new horizontal dialog with a maximum of 100. A
 * value of 2 dismisses the dialog, and any other value sets its progress to msg.arg2. Codes other
 * than 0 need the dialog created by case 0 to exist already.
 */
package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
    final ResultMapGraph fm;
    
    RefreshHandler(ResultMapGraph graph) {
        super();
        this.fm = graph;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 0:
            	globalDataPool.prepareImport();
            	this.fm.progressDialog = new ProgressDialog(this.fm);
            	this.fm.progressDialog.setTitle("Wait, File importing...");
            	this.fm.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            	this.fm.progressDialog.setMax(100);
            	
            	this.fm.progressDialog.show();
            	
                break;
            case 2:
            	this.fm.progressDialog.dismiss();
                break;
            default:
            	this.fm.progressDialog.setProgress(msg.arg2);
                break;
        }
    }

}
