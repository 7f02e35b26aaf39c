/*
 * Cancel handler for a menuPlanVoiceTest choice dialog that dismisses the dialog and keeps every
 * earlier setting.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MToMCancelListener implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;

    MToMCancelListener(menuPlanVoiceTest activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
