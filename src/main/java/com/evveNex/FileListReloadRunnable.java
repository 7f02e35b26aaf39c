package com.evveNex;

/**
 * Posted to run the FTP upload of the log later on the receiving thread.
 */
final class FileListReloadRunnable implements Runnable {
    final FileList fileList;

    FileListReloadRunnable(FileList fileList) {
        this.fileList = fileList;
    }

    public final void run() {
    	FileList.uploadLogFileByFtp(this.fileList);
    }
}
