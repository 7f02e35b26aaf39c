/*
 * Stores the clicked item index as the scenario's nPlanKind, the index ScenarioFileOpenListener
 * later reads.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ScenarioChoiceIndexListener implements DialogInterface.OnClickListener
{
	final menuPlanScenario scenario;
	ScenarioChoiceIndexListener(menuPlanScenario scenario) {
		super();
		this.scenario = scenario;
	}
	public final void onClick(DialogInterface dialog, int which) {
		this.scenario.nPlanKind = which;
	}
}
