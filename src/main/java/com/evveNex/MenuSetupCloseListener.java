/*
 * Any click resets teamCodeState to 0 and reruns the activity's TeamCodeCheck, so the check starts
 * over from that state.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MenuSetupCloseListener implements DialogInterface.OnClickListener {

	final menu_setup2 owner;

	MenuSetupCloseListener(menu_setup2 menu_setup2) {
		owner = menu_setup2;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.teamCodeState = 0;
		owner.TeamCodeCheck();
	}
}
