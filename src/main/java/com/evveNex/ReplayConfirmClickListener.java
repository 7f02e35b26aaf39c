/*
 * On a dialog button press, sends what 1 with both arguments -1 to the handler of the replay
 * explorer's dataPool; obtainMessage sets that handler as target, so sendToTarget delivers it
 * there.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

final class ReplayConfirmClickListener implements android.content.DialogInterface.OnClickListener {

    final FileExplorer_replay explorer;

    ReplayConfirmClickListener(final FileExplorer_replay explorer) {
        this.explorer = explorer;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Message message = this.explorer.dataPool.getHandler().
                obtainMessage(1,
                -1,
                -1);
        message.sendToTarget();
    }
}
