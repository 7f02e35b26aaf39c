/*
 * Queues one message with arg1 and arg2 of 0 on the file list's upload handler, delivered after
 * 100 ms; in UploadProgressHandler, arg1 0 opens the upload dialog.
 */
package com.evveNex;

import android.os.Message;
import android.util.Log;

final class DownloadTickRunnable implements Runnable {
    final FileList fileList;

    DownloadTickRunnable(FileList fileList) {
        this.fileList = fileList;
    }

	@Override
    public final void run() {
		try {
		    Message msg4 = this.fileList.uploadHandler.obtainMessage();
		    msg4.arg1 = 0;
		    msg4.arg2 = 0;
            this.fileList.uploadHandler.sendMessageDelayed(msg4, 100);
		} catch(Exception e1){
			Log.i("Tel","[smartDM]DownloadingWaringProgress Exception Error..." + e1.getMessage());
		} 
	}

}
