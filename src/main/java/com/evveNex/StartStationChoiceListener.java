package com.evveNex;

import android.content.DialogInterface;

final class StartStationChoiceListener implements DialogInterface.OnClickListener {
	final DrawSubwayEstimateActivity activity;
	private final CharSequence [ ] sequences;
	
	StartStationChoiceListener(
			DrawSubwayEstimateActivity activity, CharSequence [ ] sequences) {
		this.activity = activity;
		this.sequences = sequences;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		activity.selectStartButton.setText( sequences[ which ] );
		activity.selectEndButton.setEnabled( true );
		// The choice is kept both as segmentStart and as tempStart. The end station listener reads
		// both.
		activity.segmentStart = ( ResponseHolder ) activity.stationEntries.get( which );
		activity.tempStart = activity.segmentStart;
		// Integer division drops the last digit of the line id to get the line, e.g. line id 21
		// loads the stations of every line 2x.
		activity.loadStationsForRegion(activity.tempStart.lineId / 10);
	}
}
