/*
 * A dialog button listener whose onClick does nothing, used as the Cancel choice of the delete
 * confirmation.
 */
package com.evveNex;

import android.content.DialogInterface;

final class CancelClickListener2 implements DialogInterface.OnClickListener {
    final ReplayButtonClickListener owner;

    CancelClickListener2(ReplayButtonClickListener owner) {
        this.owner = owner;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which){
	}
}
