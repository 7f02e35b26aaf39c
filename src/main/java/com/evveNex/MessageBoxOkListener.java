/*
 * Message box button listener whose click runs no code; the stored activity reference is never
 * read.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MessageBoxOkListener implements DialogInterface.OnClickListener 
{ 
	final evveNex sdmClass;
	
	MessageBoxOkListener(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void onClick(DialogInterface dialog, int whichButton) 
	{ 	
	} 
}
