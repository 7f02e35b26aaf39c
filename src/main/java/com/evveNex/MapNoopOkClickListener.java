/*
 * OK button of the no-map-files notice; the listener does nothing itself, and the AlertDialog
 * closes when its button is pressed.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MapNoopOkClickListener implements DialogInterface.OnClickListener {
	final MapMenuSelectListener owner;

	MapNoopOkClickListener(MapMenuSelectListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface d, int index) {
	}
}
