package com.evveNex;

import android.content.DialogInterface;

final class ModeChoiceListener2 implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;

    ModeChoiceListener2(menuPlanVoiceTest activity) {
        this.activity = activity;
    }

    /**
     * Remembers the tapped mode so the OK listener can read it from tempIndex.
     */
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.tempIndex = which;
    }
}
