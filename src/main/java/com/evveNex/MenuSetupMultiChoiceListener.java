/*
 * Mirrors each checkbox toggle in the first multi-choice list into btsTypeChecked at the same
 * index, so that list's rows occupy the array's leading slots.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MenuSetupMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

	 final menu_setup2 owner;
    
    
	    MenuSetupMultiChoiceListener(menu_setup2 menu_setup2) {
	        owner = menu_setup2;
	    }

	    @Override
	    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
	    	owner.btsTypeChecked[which] = isChecked;
	    }
}
