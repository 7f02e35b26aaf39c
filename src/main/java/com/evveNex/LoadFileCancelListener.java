/*
 * Cancel handler for the image list: clears the activity's mapName so the preselected name is
 * dropped, then closes the dialog.
 */
package com.evveNex;

import android.content.DialogInterface;

final class LoadFileCancelListener implements DialogInterface.OnClickListener{
	 
	final ImageSourceChoiceListener parent;
 
	LoadFileCancelListener(ImageSourceChoiceListener p){
		this.parent=p;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
			
		    parent.parent.activity.mapName = null;
		    dialog.dismiss();
	}	
}
