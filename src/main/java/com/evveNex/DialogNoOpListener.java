/*
 * Dialog button listener that does nothing, so a click only closes the dialog as AlertDialog
 * buttons do by default.
 */
package com.evveNex;

import android.content.DialogInterface;

final class DialogNoOpListener implements android.content.DialogInterface.OnClickListener{
	
	final DrawMapActivity activity;
	
	DialogNoOpListener(DrawMapActivity p){
		
		activity=p;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
