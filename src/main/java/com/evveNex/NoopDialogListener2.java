package com.evveNex;

import android.content.DialogInterface;

final class NoopDialogListener2 implements DialogInterface.OnClickListener 
{ 
	final evveNex sdmClass;
	
	NoopDialogListener2(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	/**
	 * Empty handler: pressing this button changes no state at all.
	 */
	public final void onClick(DialogInterface dialog, int whichButton) 
	{ 	
	} 
}
