/*
 * Shows replay status text from messages whose arg1 is the total count and arg2 the current count.
 * The replay state from the data pool picks the text and whether the progress bar moves.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class ReplayStatusHandler extends Handler {

    final FileList_replay owner;

    ReplayStatusHandler(FileList_replay owner) {
        this.owner = owner;
    }

    public final void handleMessage(Message msg) {
        int totalcount = msg.arg1;
        int currentcount = msg.arg2;
        String replayState = "";
        switch (this.owner.dataPool.getReplayState()) {
        case 0:
        case 1:
            // States 0 and 1 show loading counts without moving the bar.
            replayState = String.format("Loading(%d / %d)", currentcount, totalcount);
            break;

        case 2:
            replayState = String.format("Replay Stop");
            this.owner.progressBar.setProgress(currentcount);
            break;

        case 3:
            // In state 3 with arg1 500 and arg2 120, the text reads "Replay(120 / 500)" and the
            // bar moves to 120.
            replayState = String.format("Replay(%d / %d)", currentcount, totalcount);
            this.owner.progressBar.setProgress(currentcount);
            break;
        case 4:
            replayState = String.format("Replay Pause");
            this.owner.progressBar.setProgress(currentcount);
            break;
        }

        // An unlisted state leaves the text empty, so the view is cleared.
        this.owner.infoView.setText(replayState);
    }

}
