/*
 * OK handler for the map not-found dialog; it does nothing, and the dialog closes by default.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MapNotFoundOkListener implements DialogInterface.OnClickListener{
	 
	final FileMenuSelectListener parent;
 
	MapNotFoundOkListener(FileMenuSelectListener p){
		this.parent=p;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
	}	
}
