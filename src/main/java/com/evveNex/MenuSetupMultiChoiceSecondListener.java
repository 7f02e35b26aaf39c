/*
 * Stores toggles from this list after both the lteBtsChecked and wcdmaBtsChecked slots. For
 * example, with three and two entries, row 0 writes btsTypeChecked[5].
 */
package com.evveNex;

import android.content.DialogInterface;

final class MenuSetupMultiChoiceSecondListener implements DialogInterface.OnMultiChoiceClickListener {

	final menu_setup2 owner;
    
    
    MenuSetupMultiChoiceSecondListener(menu_setup2 menu_setup2) {
        owner = menu_setup2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {    	
    	owner.btsTypeChecked[which + owner.lteBtsChecked.length + owner.wcdmaBtsChecked.length] = isChecked;
    }
}
