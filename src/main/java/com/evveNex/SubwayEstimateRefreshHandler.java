/*
 * For every message, whatever its content, first toggles the activity's move panel and then moves
 * on to the next segment.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class SubwayEstimateRefreshHandler extends Handler {
final DrawSubwayEstimateActivity activity;
	
	SubwayEstimateRefreshHandler(DrawSubwayEstimateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		activity.toggleMovePanel();
		activity.nextSegment();
	}

}
