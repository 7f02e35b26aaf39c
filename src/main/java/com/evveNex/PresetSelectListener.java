package com.evveNex;

import android.content.DialogInterface;

/**
 * Puts the preset chosen in the dialog into the address field and then closes the dialog.
 */
final class PresetSelectListener implements DialogInterface.OnClickListener{
	
	final AddressSearchClickListener parent;
	
	PresetSelectListener(AddressSearchClickListener p){
		this.parent=p;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {			 
		 // which indexes addrLi directly, so the dialog's list must keep that array's order.
		 parent.activity.inputAddr1.setText(parent.activity.addrLi[which]);
		 dialog.dismiss();			 			    		
	}
}
