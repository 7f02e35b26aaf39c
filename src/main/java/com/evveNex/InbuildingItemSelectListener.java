/*
 * Handles a selection in an adapter view by storing the chosen position in the owner's
 * selectedParam and flagging the change in the data pool. After a 500 ms pause it calls
 * startBackgroundThread.
 */
package com.evveNex;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

final class InbuildingItemSelectListener implements
		AdapterView.OnItemSelectedListener {
	final ResultMapInbuilding owner;
	InbuildingItemSelectListener(ResultMapInbuilding owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
							   long id) {
		owner.selectedParam = position;
		owner.dataPool.setSelectionChanged(true);
		SystemClock.sleep(500);
		owner.startBackgroundThread();
	}

	@Override
	public void onNothingSelected(AdapterView arg0) {

	}

}
