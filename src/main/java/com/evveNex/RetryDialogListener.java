/*
 * Dialog listener that, on the positive button (-1) only, starts the splash warning and one second
 * later sends an empty message to the result handler.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

final class RetryDialogListener implements DialogInterface.OnClickListener {
    final callTestFTPAct owner;

    RetryDialogListener(callTestFTPAct paramFtpTestActivity) {
        this.owner = paramFtpTestActivity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        if (paramInt == -1) {
            this.owner.startSplashWarning();
            Message localMessage = this.owner.resultHandler.obtainMessage();
            this.owner.resultHandler.sendMessageDelayed(localMessage, 1000L);
        }
    }
}
