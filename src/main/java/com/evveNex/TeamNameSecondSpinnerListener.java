/*
 * Listener for the second spinner on the team_name_change screen. Once mbStart is set, it loads
 * organizations at level 1 for the chosen position.
 */
package com.evveNex;

import android.view.View;
import android.widget.AdapterView;

final class TeamNameSecondSpinnerListener implements AdapterView.OnItemSelectedListener {
	final team_name_change activity;
	
	TeamNameSecondSpinnerListener(team_name_change activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		parent.getItemAtPosition(position).toString();
		
		// Gated on mbStart, and sets mbThread for the third spinner.
		if(this.activity.mbStart) {
			this.activity.loadOrganizations(1, position);
			this.activity.mbThread = true;
		}

		// The position is stored even while mbStart is false.
		this.activity.i1 = position;
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {}
}
