/*
 * Dialog button handler that, on any press, saves the VOD plan through menuPlanVODTest's
 * saveAsPlanFile.
 */
package com.evveNex;

import android.content.DialogInterface;

final class RefreshListener implements DialogInterface.OnClickListener {

	final menuPlanVODTest mX;

	   RefreshListener(menuPlanVODTest menuplanvodtest) {
    	mX = menuplanvodtest;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
    	mX.saveAsPlanFile();
        return;
    }
}
