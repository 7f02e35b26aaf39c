package com.evveNex;

/**
 * Posted to run the log analysis later on the receiving thread.
 */
final class FileListRefreshRunnable implements Runnable {
    final FileList fileList;

    FileListRefreshRunnable(FileList fileList) {
        this.fileList = fileList;
    }

    public final void run() {
    	FileList.runLogAnalysis(this.fileList);
    }
}
