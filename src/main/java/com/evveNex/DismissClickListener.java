/*
 * Only closes the dialog it is attached to; the save-route dialog uses it as its Cancel button.
 */
package com.evveNex;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final MapMenuSelectListener owner;

	DismissClickListener(MapMenuSelectListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface d, int index) {
		d.dismiss( );
	}
}
