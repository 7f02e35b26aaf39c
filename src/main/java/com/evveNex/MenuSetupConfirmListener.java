/*
 * On any button, sets the setFtpFlag value in dataPool to 0, has the current menu_setup2 instance
 * save its option file, then dismisses warningDialog.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MenuSetupConfirmListener implements DialogInterface.OnClickListener 
{ 
	final evveNex sdmClass;
	
	MenuSetupConfirmListener(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void onClick(DialogInterface dialog, int whichButton) 
	{ 
			
			sdmClass.dataPool.setFtpFlag(0);

			// Saving...
			((menu_setup2) menu_setup2.currentInstance).saveOptionFile();
			
			sdmClass.warningDialog.dismiss();
	} 
}
