/*
 * Only the positive button (which == -1, DialogInterface.BUTTON_POSITIVE) acts: it casts the
 * shared app context to evveNex and asks it to confirm turning GPS off.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ExitConfirmListener3 implements DialogInterface.OnClickListener {
    final menu_setup2 setup;

    ExitConfirmListener3(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (which == -1) {
            ((evveNex) evveNex.appContext).confirmGpsOff();
        }
    }
}
