package com.evveNex;

import android.view.View;
import android.widget.AdapterView;

final class TeamNameFirstSpinnerListener implements AdapterView.OnItemSelectedListener {
	final team_name_change activity;
	
	TeamNameFirstSpinnerListener(team_name_change activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// The text is discarded, but toString still throws if the item is null.
		parent.getItemAtPosition(position).toString();
		// Loads nothing until mbStart is set. Setting mbThread then lets the third spinner load level
		// 2.
		if(this.activity.mbStart) {
			this.activity.loadOrganizations(1, position);
			this.activity.mbThread = true;
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {}
}
