/*
 * Dialog click handler for menuPlanVoiceTest whose onClick is empty, so a click changes no state
 * here.
 */
package com.evveNex;

import android.content.DialogInterface;

final class EmptyClickListener4 implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;

    EmptyClickListener4(menuPlanVoiceTest activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
