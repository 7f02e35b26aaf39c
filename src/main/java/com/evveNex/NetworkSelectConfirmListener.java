/*
 * Confirm handler: marks the network type at btsKindIndex as checked, logs its label, and advances
 * the team code check by calling TeamCodeCheck with state 1.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

final class NetworkSelectConfirmListener implements DialogInterface.OnClickListener {

	final menu_setup2 owner;

	NetworkSelectConfirmListener(menu_setup2 menu_setup2) {
		owner = menu_setup2;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {

	    Log.i ( "Tel", "strSelNetwork=" + owner.btsKindLabel );

	    owner.btsTypeChecked[owner.btsKindIndex] = true;

		owner.teamCodeState = 1;
		owner.TeamCodeCheck();
	}
}
