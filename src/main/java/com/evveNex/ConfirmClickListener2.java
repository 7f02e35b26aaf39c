/*
 * Dialog listener that starts the owning activity's auto call on the positive button only.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    final callTestFTPAct owner;

    ConfirmClickListener2(callTestFTPAct paramFtpTestActivity) {
        this.owner = paramFtpTestActivity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // -1 is DialogInterface.BUTTON_POSITIVE, and any other button is ignored.
        if (paramInt == -1) {
            this.owner.startAutoCall();
        }
    }
}
