package com.evveNex;

/**
 * Posted to run refreshList later on the receiving thread.
 */
final class FileListRefreshRunnable implements Runnable {
    final FileList fileList;

    FileListRefreshRunnable(FileList fileList) {
        this.fileList = fileList;
    }

    public final void run() {
    	this.fileList.refreshList();
    }
}
