/*
 * Turns byte counts reported by the transfer into the data pool's progress bytes and percentage.
 * It also records the count in lastTimeB, where FtpEventHandler reads it for its rate figures.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {
    final callTestFTPAct owner;

    ProgressHandler(callTestFTPAct paramFtpTestActivity) {
        this.owner = paramFtpTestActivity;
    }

    public final void handleMessage(Message paramMessage) {
        switch (paramMessage.arg1) {
            case 1:
                // arg2 carries the number of bytes transferred so far
                if (paramMessage.arg2 > 0) {
                    this.owner.lastTimeB = paramMessage.arg2;
                    long l1 = this.owner.dataPool.getTotalBytes();
                    long l2 = this.owner.lastTimeB;
                    // Progress changes only when the total is known and the count exceeds the last
                    // one shown, so a repeated or lower count changes nothing, though lastTimeB is
                    // still updated. Example: 250 of 1000 bytes gives 25.
                    if ((l1 != 0L) && (l2 > this.owner.lastTimeC)) {
                        int i = (int) (100L * l2 / l1);
                        // A percentage over 100, as when the count exceeds the total, is shown as
                        // 0.
                        if (100 < i) {
                            i = 0;
                        }
                        this.owner.dataPool.setProgressBytes(l2);
                        this.owner.dataPool.setProgress(i);
                        this.owner.lastTimeC = l2;
                    }
                    return;
                }
                break;
        }
    }
}
