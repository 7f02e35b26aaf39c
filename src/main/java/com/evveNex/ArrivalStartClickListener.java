/*
 * Handles the click that moves on to the next route segment. It acts only while the call state is
 * 1 and an arrival station has been confirmed; otherwise a toast says which of the two conditions
 * failed.
 */
package com.evveNex;

import android.view.View;
import android.widget.Toast;

final class ArrivalStartClickListener implements View.OnClickListener {
	final DrawSubwayEstimateActivity activity;
	
	ArrivalStartClickListener( DrawSubwayEstimateActivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.appData.getCallState() == 1) {
			if( activity.connectionChecked ) {
				activity.nextSegment();
			}
			else{
				Toast.makeText(activity, "Arrival station has not been set.", Toast.LENGTH_SHORT).show();
			}
		}
		else {
			Toast.makeText(activity, "It did not Call Start.", Toast.LENGTH_SHORT).show();
		}
	}
}
