/*
 * Button handler for a menuPlanVoiceTest dialog with an empty onClick; it never touches the
 * activity.
 */
package com.evveNex;

import android.content.DialogInterface;

final class IgnoreClickListener2 implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;

    IgnoreClickListener2(menuPlanVoiceTest activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
    }
}
