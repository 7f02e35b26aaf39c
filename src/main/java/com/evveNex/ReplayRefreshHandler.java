package com.evveNex;

import android.os.Handler;
import android.os.Message;

/**
 * On any message, starts the owner's replay; the message's contents are ignored.
 */
final class ReplayRefreshHandler extends Handler {

    final FileList_replay owner;

    ReplayRefreshHandler(FileList_replay owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.owner.startReplay();
    }
}
