/*
 * Shared click handler for the four selection buttons. It routes by view id to the city, line,
 * start or end dialog on the activity, and ignores a view with any other id.
 */
package com.evveNex;

import android.view.View;

final class SubwayEstimateClickListener implements View.OnClickListener {
	final DrawSubwayEstimateActivity activity;
	
	SubwayEstimateClickListener(
			DrawSubwayEstimateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		int buttonId = view.getId( );
		switch ( buttonId ) {
		case R.id.btn_subwaySelectCity:
			activity.showCityDialog( );
			break;
		case R.id.btn_subwaySelectLine:
			activity.showLineDialog( );
			break;
		case R.id.btn_subwaySelectStart:
			activity.showStartDialog( );
			break;
		case R.id.btn_subwaySelectEnd:
			activity.showEndDialog( );
			break;
		}
		
	}
}
