/*
 * On confirm, logs the spinner's chosen label and marks btsTypeChecked at btsKindIndex. It then
 * reruns TeamCodeCheck with teamCodeState 1, so btsKindIndex must already hold a valid index.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

final class NetworkConfirmListener2 implements DialogInterface.OnClickListener {

	final menu_setup2 owner;

	NetworkConfirmListener2(menu_setup2 menu_setup2) {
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
