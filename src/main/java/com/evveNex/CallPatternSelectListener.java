package com.evveNex;

import android.content.DialogInterface;

final class CallPatternSelectListener implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;

    CallPatternSelectListener(menuPlanVoiceTest activity) {
        this.activity = activity;
    }

    /**
     * Remembers the tapped row so the OK listener can read it from tempIndex.
     */
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.tempIndex = which;
    }
}
