/*
 * Runs the postal-address query on the text in the activity's search box and shows the results as
 * a tappable list. The tapped index is handled by AddressItemSelectListener, which looks it up in
 * the activity's postAddressResults.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.view.View;

final class AddressPickerClickListener implements View.OnClickListener {

	final menu_setup2 owner;

	AddressPickerClickListener(menu_setup2 menu_setup2) {
		owner = menu_setup2;
		
	}

	@Override
	public final void onClick(View arg0) {

		String value = owner.addressSearchText.getText().toString();

		 String[] strAddress = 
			owner.queryPostAddress(value);

		 AlertDialog.Builder builder = 
        	 new AlertDialog.Builder(owner);
        	 
		 builder.setTitle("주소 선택(시/군/구까지만 확인)");
        	 
		 builder.setItems(
		    strAddress,
		    new AddressItemSelectListener(this)
		    );
		 
		builder.create().show();

	}
}
