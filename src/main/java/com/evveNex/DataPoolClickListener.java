/*
 * Dialog listener that, for any button, sends message what 1 with arg1 and arg2 of -1 to the data
 * pool's handler.
 */
package com.evveNex;

import android.content.DialogInterface;

final class DataPoolClickListener implements DialogInterface.OnClickListener {
    final callTestFTPAct owner;

    DataPoolClickListener(callTestFTPAct paramFtpTestActivity) {
        this.owner = paramFtpTestActivity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.owner.dataPool.getHandler().obtainMessage(1, -1, -1).sendToTarget();
    }
}
