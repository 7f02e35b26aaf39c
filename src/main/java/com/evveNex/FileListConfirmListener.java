/*
 * On a dialog button press, sends what 1 with both arguments -1 to the handler of the list's
 * dataPool, which obtainMessage sets as the target.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

final class FileListConfirmListener implements DialogInterface.OnClickListener {

    final FileList list;

    FileListConfirmListener(final FileList list) {
        this.list = list;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Message message = this.list.dataPool.getHandler().
                obtainMessage(1,
                -1,
                -1);
        message.sendToTarget();
    }
}
