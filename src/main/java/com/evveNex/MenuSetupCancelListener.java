/*
 * Cancel button handler that keeps a reference to the setup activity but does nothing when
 * clicked.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MenuSetupCancelListener implements DialogInterface.OnClickListener {

	final menu_setup2 owner;

	MenuSetupCancelListener(menu_setup2 menu_setup2) {
		owner = menu_setup2;        
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
