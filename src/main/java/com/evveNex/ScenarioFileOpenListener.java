/*
 * Opens the plan file chosen in the list by passing its full path, paths[nPlanKind], to
 * refreshLongPlan.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ScenarioFileOpenListener implements DialogInterface.OnClickListener
{
    final ScenarioButtonClickListener owner;
    ScenarioFileOpenListener(ScenarioButtonClickListener owner)
    {
            super();
            this.owner = owner;
    }
    public final void onClick(DialogInterface dialog, int which) {
    	// nPlanKind persists across listings, so with 2 paths an index of 3 returns here.
    	if (this.owner.scenario.nPlanKind >= this.owner.scenario.paths.length) {
    		return;
    	}
    	this.owner.scenario.refreshLongPlan(this.owner.scenario.paths[this.owner.scenario.nPlanKind]);
    }
}
