package com.evveNex;

/**
 * Posted to run reloadList later.
 */
final class ReplayReloadRunnable implements Runnable {
    final FileList_replay owner;

    ReplayReloadRunnable(FileList_replay owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.reloadList();
    }
}
