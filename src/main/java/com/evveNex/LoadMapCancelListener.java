/*
 * Cancel handler for the map file list: clears mapName so no file stays chosen, then closes the
 * dialog.
 */
package com.evveNex;

import android.content.DialogInterface;

final class LoadMapCancelListener implements DialogInterface.OnClickListener{
	 
	final FileMenuSelectListener parent;
 
	LoadMapCancelListener(FileMenuSelectListener p){
		this.parent=p;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
		
		    parent.activity.mapName = null;
		    dialog.dismiss();
	}	
}
