/*
 * Tap handler for the image list: stores the tapped name in mapName for LoadFileConfirmListener,
 * so items must keep the list's order.
 */
package com.evveNex;

import android.content.DialogInterface;

final class SelectedFileListener implements DialogInterface.OnClickListener{
	private final CharSequence[] items;
	final ImageSourceChoiceListener parent;
	 
	SelectedFileListener(ImageSourceChoiceListener p, CharSequence[] i){
		this.parent=p;
		this.items=i;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {			 	            
		 parent.parent.activity.mapName = items[which].toString();			            	    
	}
}
