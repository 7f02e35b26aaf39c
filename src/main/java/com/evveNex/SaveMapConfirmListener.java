/*
 * Save handler: passes the typed file name, prefilled with the date prefix, to mapView.saveMap;
 * this handler does not check the text.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.widget.EditText;

final class SaveMapConfirmListener implements DialogInterface.OnClickListener{
	private final EditText nameInput;
	final FileMenuSelectListener parent;
	
	SaveMapConfirmListener(FileMenuSelectListener p, EditText i){
		this.parent=p;
		this.nameInput = i;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {		
		parent.activity.mapView.saveMap(nameInput.getText().toString());
	}	
}
