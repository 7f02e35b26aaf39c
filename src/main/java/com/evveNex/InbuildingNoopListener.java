/*
 * Dialog click handler with an empty onClick, for a button that needs no action of its own.
 */
package com.evveNex;

import android.content.DialogInterface;

final class InbuildingNoopListener implements
		DialogInterface.OnClickListener {
	final ResultMapInbuilding owner;
	InbuildingNoopListener(ResultMapInbuilding owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
