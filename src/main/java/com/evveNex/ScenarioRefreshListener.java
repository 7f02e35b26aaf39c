/*
 * Dialog click handler that saves the scenario plan by calling SavePlan on the scenario screen,
 * whichever button is pressed.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ScenarioRefreshListener implements DialogInterface.OnClickListener
{
	final menuPlanScenario scenario;
	ScenarioRefreshListener(menuPlanScenario scenario) {
		super();
		this.scenario = scenario;
	}
	public final void onClick(DialogInterface dialog, int which) {
		this.scenario.SavePlan();
	}	
}
