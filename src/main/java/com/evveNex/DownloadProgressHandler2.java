/*
 * Shows and advances a horizontal progress dialog for a download in the owning activity. The first
 * message, while downloadStep is 0, builds a non-cancelable dialog with its maximum from
 * downloadTotal and its progress from downloadCount. Every later message only copies downloadCount
 * into the dialog's progress.
 */
package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class DownloadProgressHandler2 extends Handler
{
	final evveNex activity;

    DownloadProgressHandler2(evveNex owner)
    {
        super();
        activity = owner;
    }

	public final void handleMessage(Message message)
	{
		if (activity.downloadStep == 0) {
			activity.downloadDialog = new ProgressDialog(activity);
			activity.downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			activity.downloadDialog.setMessage("Smart DM Downloading...");
			activity.downloadDialog.setMax((int) activity.downloadTotal);
			activity.downloadDialog.setProgress((int) activity.downloadCount);
			activity.downloadDialog.setCancelable(false);
            activity.downloadDialog.show();
			// Moving to step 1 sends later messages to the update branch; leaving it at 0 would
			// build and show a new dialog on every message.
			activity.downloadStep = 1;
		} else {
            activity.downloadDialog.setProgress((int) activity.downloadCount);
		}

	}
}
