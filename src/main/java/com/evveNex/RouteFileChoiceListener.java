/*
 * Records the picked route file name in the activity's selectedFile. LoadRouteClickListener later
 * reads that field, and CancelRouteLoadClickListener clears it.
 */
package com.evveNex;

import android.content.DialogInterface;

final class RouteFileChoiceListener implements DialogInterface.OnClickListener {
	final MapMenuSelectListener owner;
	private final CharSequence[] sequences;

	RouteFileChoiceListener(MapMenuSelectListener owner, CharSequence[] sequences) {
		this.owner = owner;
		this.sequences = sequences;
	}
	@Override
	public final void onClick(DialogInterface dlg, int nItem) {

		owner.activity.selectedFile = sequences[nItem].toString();
	}	
}
