/*
 * Handles a tap in the address list dialog. It copies the chosen postal address into the
 * activity's input field and its postAddressText. It then splits the address and keeps up to three
 * parts in addressParts, logs them as one label, and closes the dialog.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

final class AddressItemSelectListener 
	implements DialogInterface.OnClickListener {

	final AddressPickerClickListener owner;
    
    
	    AddressItemSelectListener(AddressPickerClickListener addresspickerclicklistener1) {
	        owner = addresspickerclicklistener1;
   }

	@Override
	public final void onClick(DialogInterface dialog, int item) {
			 
		 owner.owner.addressInput1.setText(owner.owner.postAddressResults[item]);
		 owner.owner.postAddressText=owner.owner.postAddressResults[item];
		 
		 // A null part is skipped and leaves that addressParts slot unchanged. Any exception, such
		 // as a split result shorter than three entries, is only logged, and the dialog still
		 // closes.
		 String [] strAddressRaw = menu_setup2.splitAddress(owner.owner.postAddressText);
		 String strAddressLabel = "";
		 try
		 {
			 // Only the first three address parts are used
			 for(int j=0; j<3; j++) {
				 if ( strAddressRaw[j]!=null ) {
					 
					 owner.owner.addressParts[j]=
						 new String(strAddressRaw[j].getBytes(), "UTF-8");
					 
					 strAddressLabel+=owner.owner.addressParts[j]+" ";
				 } // End of if()
			 } // End of for()
		 
			 Log.i("Tel", "strAddr3StepInfo=" + strAddressLabel );
			 
		 } catch ( Exception e ) {
			    Log.i("Tel", "1...strAddr3StepInfo Exp Err..."+e.getMessage());
		 }

		dialog.dismiss();
	
	}
}
