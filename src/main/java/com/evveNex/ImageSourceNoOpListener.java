/*
 * OK handler for the image not-found dialog; it does nothing and leaves the dialog to close by
 * itself.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ImageSourceNoOpListener implements DialogInterface.OnClickListener{
	 
	final ImageSourceChoiceListener parent;
 
	ImageSourceNoOpListener(ImageSourceChoiceListener p){
		this.parent=p;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {		
	 }	
	
}
