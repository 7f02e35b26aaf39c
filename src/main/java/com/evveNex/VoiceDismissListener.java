/*
 * Dialog button handler that dismisses its dialog; the stored menuPlanVoiceTest reference is never
 * read.
 */
package com.evveNex;

import android.content.DialogInterface;

final class VoiceDismissListener implements DialogInterface.OnClickListener {

	final menuPlanVoiceTest mX;

	VoiceDismissListener(menuPlanVoiceTest menuplanvoicetest) {
    	mX = menuplanvoicetest;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        dialogInterface.dismiss();
    }
}
