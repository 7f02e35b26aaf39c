/*
 * Dialog button handler for menuPlanVODTest whose click does nothing; it reads neither the button
 * index nor the stored activity.
 */
package com.evveNex;

import android.content.DialogInterface;

final class EmptyClickListener3 implements DialogInterface.OnClickListener {

	final menuPlanVODTest mX;

	EmptyClickListener3(menuPlanVODTest menuplanvodtest) {
	    	mX = menuplanvodtest;
	    }

	    @Override
	    public final void onClick(DialogInterface dialogInterface, int whichButton) {
	        
	        return;
	    }
}
