/*
 * Dialog button handler for menuPlanVODTest whose click does nothing; neither the button index nor
 * the stored activity is read.
 */
package com.evveNex;

import android.content.DialogInterface;

final class NoOpListener implements DialogInterface.OnClickListener {

	    final menuPlanVODTest mX;

	    NoOpListener(menuPlanVODTest menuplanvodtest) {
	    	mX = menuplanvodtest;
	    }

	    @Override
	    public final void onClick(DialogInterface dialogInterface, int whichButton) {
	        
	        return;
	    }
	}
