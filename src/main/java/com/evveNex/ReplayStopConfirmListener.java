/*
 * On confirmation, sends the replay handler a message with what 1 and arg1 and arg2 both -1.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ReplayStopConfirmListener implements DialogInterface.OnClickListener {
    final FileList_replay owner;

    ReplayStopConfirmListener(FileList_replay owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.dataPool.getReplayHandler().obtainMessage(1, -1, -1).sendToTarget();
    }
}
