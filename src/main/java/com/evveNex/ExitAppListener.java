/*
 * On any button, calls onDestroy on evveNex, then kills the app's own process.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ExitAppListener implements DialogInterface.OnClickListener 
{ 
	final evveNex sdmClass;
	
	ExitAppListener(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void onClick(DialogInterface dialog, int whichButton) 
	{ 	
			// onDestroy comes first because nothing runs after the kill.
			sdmClass.onDestroy();	
			android.os.Process.killProcess(android.os.Process.myPid());			
	} 
}
