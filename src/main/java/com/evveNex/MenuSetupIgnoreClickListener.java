/*
 * Click handler bound to the setup activity whose body is empty, so the click and its index are
 * ignored.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MenuSetupIgnoreClickListener implements DialogInterface.OnClickListener {

	final menu_setup2 owner;

	MenuSetupIgnoreClickListener(menu_setup2 menu_setup2) {
		owner = menu_setup2;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		
	}
}
