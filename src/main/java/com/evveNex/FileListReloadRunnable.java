package com.evveNex;

/**
 * Posted to run reloadList later on the receiving thread.
 */
final class FileListReloadRunnable implements Runnable {
    final FileList fileList;

    FileListReloadRunnable(FileList fileList) {
        this.fileList = fileList;
    }

    public final void run() {
    	this.fileList.reloadList();
    }
}
