/*
 * Dialog button handler that dismisses the dialog it belongs to; the stored menuPlanVODTest
 * reference is never read.
 */
package com.evveNex;

import android.content.DialogInterface;

final class DismissListener2 implements android.content.DialogInterface.OnClickListener {

    final menuPlanVODTest mX;
   
    DismissListener2(menuPlanVODTest menuplanvodtest) {
        mX = menuplanvodtest;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
