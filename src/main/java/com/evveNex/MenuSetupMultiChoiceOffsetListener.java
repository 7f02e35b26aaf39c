/*
 * Stores toggles from this list after the lteBtsChecked slots of btsTypeChecked. For example, with
 * three such entries, row 1 writes btsTypeChecked[4].
 */
package com.evveNex;

import android.content.DialogInterface;

final class MenuSetupMultiChoiceOffsetListener implements DialogInterface.OnMultiChoiceClickListener {

	 final menu_setup2 owner;
    
    
	    MenuSetupMultiChoiceOffsetListener(menu_setup2 menu_setup2) {
	        owner = menu_setup2;
	    }

	    @Override
	    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
	    	owner.btsTypeChecked[which + owner.lteBtsChecked.length] = isChecked;
	    }
}
