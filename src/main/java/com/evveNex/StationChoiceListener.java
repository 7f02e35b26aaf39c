/*
 * Passes a station picked from a list to one activity method, chosen by the mode given at
 * construction. The handled modes are 0 to 7, 61 and 62; any other mode does nothing.
 */
package com.evveNex;

import android.content.DialogInterface;

final class StationChoiceListener implements DialogInterface.OnClickListener {
	final DrawSubwayEstimateActivity activity;
	private final CharSequence [ ] sequences;
	private final int mode;
	private final ResponseHolder fromStation;
	private final ResponseHolder toStation;

	StationChoiceListener(
			DrawSubwayEstimateActivity activity, CharSequence [ ] sequences, int mode, ResponseHolder fromStation, ResponseHolder toStation) {
		this.activity = activity;
		this.sequences = sequences;
		this.mode = mode;
		this.fromStation = fromStation;
		this.toStation = toStation;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// Modes 0 to 2 use the picked name with fromStation only. Modes 3 to 7 and 61 use the
		// picked index with both stations. Mode 62 uses the index with fromStation only.
		String station = ( String ) sequences[ which ];
		switch( mode) {
		case 0:
			activity.addLine20Stations(fromStation, station);
			break;
		case 1:
			activity.addLine21ToNamed(fromStation, station);
			break;
		case 2:
			activity.addLine22ToNamed(fromStation, station);
			break;
		case 3:
			activity.addLine21Stations(fromStation, toStation, which);
			break;
		case 4:
			activity.addLine22Stations(fromStation, toStation, which);
			break;
		case 5:
			activity.addLine22Reverse(fromStation, toStation, which);
			break;
		case 6:
			activity.addRouteBranch(fromStation, toStation, which);
			break;
		case 7:
			activity.addLine20Segment(fromStation, toStation, which);
			break;
		case 61:
			activity.addLine60Segment(fromStation, toStation, which);
			break;
		case 62:
			activity.addLine60Stations(fromStation, which);
			break;
		}
	}
}
