package com.evveNex;

import android.content.DialogInterface;

final class UpgradeListCloseListener implements DialogInterface.OnClickListener 
{ 
	final evveNex sdmClass;
	
	UpgradeListCloseListener(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void onClick(DialogInterface dialog, int whichButton)
	{ 	
			// Dismisses the shared warningDialog, not necessarily the dialog passed in.
			sdmClass.warningDialog.dismiss();
	} 
}
