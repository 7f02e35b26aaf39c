/*
 * Handles a pick in the destination list. It shows the label, builds the route from the stored
 * start entry to the chosen entry and sets the travel direction. It then marks the connection as
 * checked, which the arrival and OK buttons require.
 */
package com.evveNex;

import android.content.DialogInterface;

final class EndStationChoiceListener implements DialogInterface.OnClickListener {
	final DrawSubwayEstimateActivity activity;
	private final CharSequence [ ] sequences;
	
	EndStationChoiceListener(
			DrawSubwayEstimateActivity activity, CharSequence [ ] sequences) {
		this.activity = activity;
		this.sequences = sequences;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		activity.selectEndButton.setText( sequences[ which ] );
		activity.tempEnd = ( ResponseHolder ) activity.destinationEntries.get( which );
		activity.buildRoute(activity.tempStart, activity.tempEnd);
		// Direction of travel along the line
		if(activity.segmentStart.stopIndex < activity.segmentEnd.stopIndex) activity.selectedMode = 1;
		else if(activity.segmentStart.stopIndex > activity.segmentEnd.stopIndex) activity.selectedMode = -1;
		// When the start and end stop indexes are equal, neither branch above runs and
		// selectedMode keeps its earlier value.
		activity.testStarted = false;
		activity.connectionChecked = true;
	}
}
