/*
 * Closes the dialog only when the positive button, the legacy BUTTON1 constant, is pressed; any
 * other button does nothing here.
 */
package com.evveNex;

import android.content.DialogInterface;

final class DialogDismissOnOkListener implements DialogInterface.OnClickListener {

	final menu_setup2 owner;

	DialogDismissOnOkListener(menu_setup2 menu_setup2) {
		owner = menu_setup2;        
	}

	@Override
	public final void onClick ( DialogInterface dialog, int which) {

		if( which == DialogInterface.BUTTON1 ) {

			dialog.dismiss();
		}

	}
}
