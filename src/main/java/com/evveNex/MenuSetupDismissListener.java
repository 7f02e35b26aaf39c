/*
 * Dismiss button handler that holds the setup activity but performs no action when any button is
 * clicked.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MenuSetupDismissListener implements DialogInterface.OnClickListener {

	final menu_setup2 owner;

	MenuSetupDismissListener(menu_setup2 menu_setup2) {
		owner = menu_setup2;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
