/*
 * Single-choice list listener that stores the tapped row in menu.groupIndex for the ping file-list
 * OK handler.
 */
package com.evveNex;

import android.content.DialogInterface;

final class PingFileSelectListener implements android.content.DialogInterface.OnClickListener {
	final PingPlanButtonListener parent;

	PingFileSelectListener(PingPlanButtonListener pingplanbuttonlistener) {
		parent = pingplanbuttonlistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		parent.menu.groupIndex = i;
	}
}
