/*
 * Button handler for a menuPlanVoiceTest dialog that only dismisses the dialog; the stored
 * activity reference is never read here.
 */
package com.evveNex;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;

    DismissDialogListener2(menuPlanVoiceTest activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
