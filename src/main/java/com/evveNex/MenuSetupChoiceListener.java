/*
 * Records the picked index as selectedMenu, stores it as the Wi-Fi option in the shared app data,
 * writes the level file, then closes the dialog.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MenuSetupChoiceListener implements DialogInterface.OnClickListener {

	final menu_setup2 owner;

	MenuSetupChoiceListener(menu_setup2 menu_setup2) {
		owner = menu_setup2;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.selectedMenu = which;
    	 
		owner.appData.setWifiOption(owner.selectedMenu );
		owner.saveWifiLevelFile();
		
		 
		dialog.dismiss();
	}
}
