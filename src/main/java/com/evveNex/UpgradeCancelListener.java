package com.evveNex;

import android.content.DialogInterface;

final class UpgradeCancelListener implements DialogInterface.OnClickListener 
{ 
	final evveNex sdmClass;
	
	UpgradeCancelListener(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void onClick(DialogInterface dialog, int whichButton) 
	{ 	
			// Dismisses the shared warningDialog, not necessarily the dialog passed in.
			sdmClass.warningDialog.dismiss();
	} 
}
