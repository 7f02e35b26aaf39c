package com.evveNex;

import android.content.DialogInterface;

/**
 * Button handler that saves the current plan through openSaveAsFile.
 */
final class RefreshCallListener implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;

    RefreshCallListener(menuPlanVoiceTest activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.activity.openSaveAsFile();
    }
}
