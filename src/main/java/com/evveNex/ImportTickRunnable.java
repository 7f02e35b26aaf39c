/*
 * Queues one message with arg1 and arg2 of 0 on the file list's progress handler, delivered after
 * 100 ms; in ImportProgressHandler, arg1 0 opens the import dialog.
 */
package com.evveNex;

import android.os.Message;
import android.util.Log;

final class ImportTickRunnable implements Runnable {
    final FileList fileList;

    ImportTickRunnable(FileList fileList) {
        this.fileList = fileList;
    }

	@Override
    public final void run() {
		try {
		    Message msg4 = this.fileList.progressHandler.obtainMessage();
		    msg4.arg1 = 0;
		    msg4.arg2 = 0;
            this.fileList.progressHandler.sendMessageDelayed(msg4, 100);
		} catch(Exception e1){
			Log.i("Tel","[smartDM]DownloadingWaringProgress Exception Error..." + e1.getMessage());
		} 
	}

}
