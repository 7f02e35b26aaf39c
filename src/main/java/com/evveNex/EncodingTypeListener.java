/*
 * Any button click opens the activity's address dialog through showAddressDialog. The which
 * argument is ignored, and any exception raised is logged, not propagated.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

final class EncodingTypeListener implements DialogInterface.OnClickListener {

	final menu_setup2 owner;

	EncodingTypeListener(menu_setup2 menu_setup2) {
		owner = menu_setup2;
	}
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        
        try {
			owner.showAddressDialog();

        } catch (Exception e) {
          Log.i("Tel", "nEncodingType Exp Err..." + e.getMessage());
        }

    }
}
