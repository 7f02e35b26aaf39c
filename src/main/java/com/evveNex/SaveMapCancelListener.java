/*
 * Cancel handler for the save dialog: only closes the dialog, so nothing is saved.
 */
package com.evveNex;

import android.content.DialogInterface;

final class SaveMapCancelListener implements DialogInterface.OnClickListener{
	
	final FileMenuSelectListener parent;
	
	SaveMapCancelListener(FileMenuSelectListener p){
		this.parent=p;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
