/*
 * Single-choice handler that stores the tapped position in menuPlanVODTest's retryCount;
 * UrlSelectListener later reads that field as the index of the URL to apply.
 */
package com.evveNex;

import android.content.DialogInterface;

final class SingleChoiceListener implements DialogInterface.OnClickListener {

	final menuPlanVODTest mX;

	SingleChoiceListener(menuPlanVODTest menuplanvodtest) {
    	mX = menuplanvodtest;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        mX.retryCount = whichButton;
        
        return;
    }
}
