/*
 * Exit handler for a dialog: after a 500 ms pause it finishes the owning ResultMapInbuilding
 * activity and then sets the pool's map view state to 0.
 */
package com.evveNex;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;

final class InbuildingExitListener implements
		DialogInterface.OnClickListener {
	final ResultMapInbuilding owner;
	InbuildingExitListener(ResultMapInbuilding owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Context context = ReportTab.context;
		ReportTab.doNothing();
		SystemClock.sleep(500);
		owner.finish();
		owner.dataPool.setMapViewState(0);
	}
}
