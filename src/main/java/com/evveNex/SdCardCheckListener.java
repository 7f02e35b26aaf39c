/*
 * Dialog button handler for evveNex: any button clears the data pool, then finishes the activity.
 */
package com.evveNex;

import android.content.DialogInterface;

final class SdCardCheckListener implements DialogInterface.OnClickListener 
{ 
	final evveNex sdmClass;
	
	SdCardCheckListener(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void onClick(DialogInterface dialog, int whichButton) 
	{ 
			sdmClass.dataPool.clearData();
			sdmClass.finish();
	} 
}
