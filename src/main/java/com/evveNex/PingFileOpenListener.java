/*
 * Dialog OK handler that loads the ping plan at the index chosen in the file list. The index is
 * groupIndex, set by PingFileSelectListener, and itemLabels holds full file paths.
 */
package com.evveNex;

import android.content.DialogInterface;

final class PingFileOpenListener implements android.content.DialogInterface.OnClickListener {
	final PingPlanButtonListener parent;

	PingFileOpenListener(PingPlanButtonListener pingplanbuttonlistener) {
		parent = pingplanbuttonlistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// An out-of-range index, such as one left from a longer earlier list, loads nothing.
		if (parent.menu.groupIndex < parent.menu.itemLabels.length) {
			parent.menu.loadPlan(parent.menu.itemLabels[parent.menu.groupIndex]);
		}
	}
}
