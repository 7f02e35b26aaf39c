/*
 * Any click sets teamCodeState back to 0 and calls TeamCodeCheck again, so the check is retried
 * from its starting state.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MenuSetupRetryListener implements DialogInterface.OnClickListener {

	final menu_setup2 owner;

	MenuSetupRetryListener(menu_setup2 menu_setup2) {
		owner = menu_setup2;        
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {    	
		owner.teamCodeState = 0;
		owner.TeamCodeCheck();
	}
}
