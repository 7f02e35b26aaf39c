/*
 * Any click resets teamCodeState to 0 and reruns TeamCodeCheck, restarting the team code check
 * from its first state.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MenuSetupResetListener implements DialogInterface.OnClickListener {

	final menu_setup2 owner;

	MenuSetupResetListener(menu_setup2 menu_setup2) {
		owner = menu_setup2;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.teamCodeState = 0;
		owner.TeamCodeCheck();
	}
}
