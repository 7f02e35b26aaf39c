/*
 * Handles a pick in the line list. One index selects the label, the region code in lineRegionCodes
 * and the name in lineNames, so those must stay aligned with the dialog items. It loads the lines
 * for that region, passes city, name and code to the drawing view, enables start selection and
 * stores the index.
 */
package com.evveNex;

import android.content.DialogInterface;

final class LineChoiceListener implements DialogInterface.OnClickListener {
	final DrawSubwayEstimateActivity activity;
	private final CharSequence [ ] sequences;
	
	LineChoiceListener(
			DrawSubwayEstimateActivity activity, CharSequence [ ] sequences) {
		this.activity = activity;
		this.sequences = sequences;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		activity.selectLineButton.setText( sequences[ which ] );
		activity.selectStartButton.setEnabled( true );
		activity.loadLinesForRegion( activity.lineRegionCodes[ which ] );
		activity.selectedCount = which;
		activity.drawView.setLine( activity.lastCity, ( String ) activity.lineNames.get( which ), activity.lineRegionCodes[ which ] );
		activity.appData.setLineIndex( which );
	}
}
