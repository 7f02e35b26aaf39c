package com.evveNex;

import android.view.View;
import android.widget.AdapterView;

final class TeamNameThirdSpinnerListener implements AdapterView.OnItemSelectedListener {
	final team_name_change activity;
	
	TeamNameThirdSpinnerListener(team_name_change activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// The text is discarded, but toString still throws if the item is null.
		parent.getItemAtPosition(position).toString();
		
		// Runs only after the first or second spinner has set mbThread. Then marks mbMsg.
		if(this.activity.mbThread) {
			this.activity.loadOrganizations(2, position);
			this.activity.mbMsg = true;
		}
		
		// Recorded even when nothing was loaded.
		this.activity.i2 = position; 
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {}
}
