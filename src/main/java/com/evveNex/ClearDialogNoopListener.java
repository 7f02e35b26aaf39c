/*
 * Dialog click listener that does nothing on any button; it only keeps the
 * LoadRouteDataClickListener passed in.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ClearDialogNoopListener implements DialogInterface.OnClickListener 
{ 
	final LoadRouteDataClickListener sdmClass;
	
	ClearDialogNoopListener(LoadRouteDataClickListener sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void onClick(DialogInterface dialog, int whichButton) 
	{ 
	} 
}
