/*
 * Tap handler for the map file list: stores the tapped name in mapName for the Load button, so
 * items must keep the list's order.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MapFileSelectListener implements DialogInterface.OnClickListener{
	private final CharSequence[] items;
	final FileMenuSelectListener parent;
	 
	MapFileSelectListener(FileMenuSelectListener p, CharSequence[] i){
		this.parent=p;
		this.items=i;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {			 
		 parent.activity.mapName = items[which].toString();			            	    
	 }	
}
