/*
 * Stores the text of the tapped list entry in the activity's networkName and leaves the dialog
 * open. SettingsSaveListener later loads the route named there, so items must match the dialog's
 * list order.
 */
package com.evveNex;

import android.content.DialogInterface;

final class SequenceChoiceListener implements DialogInterface.OnClickListener {

	private final CharSequence[] items;
	final LoadRouteDataClickListener owner;
    
    
	    SequenceChoiceListener(LoadRouteDataClickListener loadroutedata1, CharSequence acharsequence[]) {
	        owner = loadroutedata1;
	        items = acharsequence;
	    }

	    @Override
	    public final void onClick(DialogInterface dialog, int item) {
	    	
	    	owner.activity.networkName = (items[item]).toString();
	    	
	    }
}
