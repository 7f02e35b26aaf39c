/*
 * Cancel button of the map-file picker: it clears the activity's selected file name and then
 * closes the dialog.
 */
package com.evveNex;

import android.content.DialogInterface;

final class CancelMapLoadClickListener implements DialogInterface.OnClickListener {
	final MapMenuSelectListener owner;

	CancelMapLoadClickListener(MapMenuSelectListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface d, int index) {
		owner.activity.selectedFile = null;
		d.dismiss();
	}
}
