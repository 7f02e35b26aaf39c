/*
 * Dialog button handler for menuPlanVoiceTest that just dismisses the dialog; its activity field
 * is kept but not used.
 */
package com.evveNex;

import android.content.DialogInterface;

final class DismissListener3 implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;

    DismissListener3(menuPlanVoiceTest activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
