package com.evveNex;

import android.content.DialogInterface;

final class DismissDialogListener22 implements DialogInterface.OnClickListener 
{ 
	final evveNex sdmClass;
	
	DismissDialogListener22(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void onClick(DialogInterface dialog, int whichButton) 
	{ 	
			// Dismisses the shared confirmDialog, not necessarily the dialog passed in.
			sdmClass.confirmDialog.dismiss();
	} 
}
