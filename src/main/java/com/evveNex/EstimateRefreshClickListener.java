/*
 * With call state 1, stops the active segment if one is running and then refreshes the drawing
 * view's colour scheme. In any other call state it only shows a toast.
 */
package com.evveNex;

import android.view.View;
import android.widget.Toast;

final class EstimateRefreshClickListener implements View.OnClickListener {
	final DrawSubwayEstimateActivity activity;
	
	EstimateRefreshClickListener( DrawSubwayEstimateActivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.appData.getCallState() == 1) {
			if( activity.segmentActive ) activity.stopSegment( );
			activity.drawView.refreshColorScheme();
		}
		else {
			Toast.makeText(activity, "It did not Call Start.", Toast.LENGTH_SHORT).show();
		}
	}
}
