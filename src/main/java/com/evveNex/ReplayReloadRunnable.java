package com.evveNex;

/**
 * Posted to run the replay of the selected log later.
 */
final class ReplayReloadRunnable implements Runnable {
    final FileList_replay owner;

    ReplayReloadRunnable(FileList_replay owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FileList_replay.processReplayLog(this.owner);
    }
}
