/*
 * Single-choice handler that stores the tapped position as the voice plan screen's lastMode, which
 * TotalTimeToggleListener then applies.
 */
package com.evveNex;

import android.content.DialogInterface;

final class VoiceSelectListener implements DialogInterface.OnClickListener {

	final menuPlanVoiceTest mX;

	VoiceSelectListener(menuPlanVoiceTest menuplanvoicetest) {
    	mX = menuplanvoicetest;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        mX.lastMode = whichButton;
        return;
    }
}
