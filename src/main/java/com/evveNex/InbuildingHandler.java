/*
 * Handles every message the same way, whatever it holds: it switches the map to the selected
 * parameter, redraws its overlay and legend, then clears the data pool's busy flag.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class InbuildingHandler extends Handler {
	
	final ResultMapInbuilding inbuilding;

	InbuildingHandler(ResultMapInbuilding activityRef) {
		inbuilding = activityRef;
	}

	public final void handleMessage(Message msg) {
		inbuilding.mapView.setMode(inbuilding.selectedParam);
		inbuilding.mapView.refreshOverlay();
		inbuilding.updateLegend(inbuilding.selectedParam);
		inbuilding.dataPool.setBusy(false);
	}
}
