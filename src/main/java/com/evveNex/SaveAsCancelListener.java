/*
 * Cancel handler for the save-as dialog; it does nothing, so the dialog just closes and no file is
 * written.
 */
package com.evveNex;

import android.content.DialogInterface;

final class SaveAsCancelListener implements DialogInterface.OnClickListener {
    final LegendFileClickListener owner;

    SaveAsCancelListener(LegendFileClickListener r){
        owner = r;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){}
}
