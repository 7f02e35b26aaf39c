package com.evveNex;

import android.content.DialogInterface;

final class ClearDialogListener implements DialogInterface.OnClickListener 
{ 
	final LoadRouteDataClickListener sdmClass;
	
	ClearDialogListener(LoadRouteDataClickListener sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void onClick(DialogInterface dialog, int whichButton) 
	{ 
			// Clears activity.networkName, then closes the dialog; nothing else is reset
			// here.
			sdmClass.activity.networkName = null;
			dialog.dismiss();
	} 
}
