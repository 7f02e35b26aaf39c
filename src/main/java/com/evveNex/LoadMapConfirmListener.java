/*
 * Load handler for the map file list: opens the file named by mapName, which the list preselects
 * as its first entry and updates on each tap.
 */
package com.evveNex;

import android.content.DialogInterface;

final class LoadMapConfirmListener implements DialogInterface.OnClickListener{
	 
	final FileMenuSelectListener parent;
 
	LoadMapConfirmListener(FileMenuSelectListener p){
		this.parent=p;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {		
		parent.activity.mapView.openMapFile(parent.activity.mapName);	 
	}
	
}
