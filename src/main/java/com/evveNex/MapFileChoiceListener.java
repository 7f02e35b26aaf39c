/*
 * Records the picked map file name in the activity's selectedFile. LoadMapClickListener later
 * reads that field, and CancelMapLoadClickListener clears it.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MapFileChoiceListener implements DialogInterface.OnClickListener {
	final MapMenuSelectListener owner;
	private final CharSequence[] sequences;

	MapFileChoiceListener(MapMenuSelectListener owner, CharSequence[] sequences) {
		this.owner = owner;
		this.sequences = sequences;
	}
	@Override
	public final void onClick(DialogInterface dlg, int nItem) {

		owner.activity.selectedFile = sequences[nItem].toString();
	}	
}
