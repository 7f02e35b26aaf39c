/*
 * Dialog button listener for the map screen whose click handler is empty, so pressing it changes
 * no state.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
    final ResultMap fm;

    ExitCancelListener(ResultMap map) {
        super();
        this.fm = map;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
