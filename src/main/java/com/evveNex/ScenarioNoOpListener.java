/*
 * Dialog click handler with an empty body; it only stores the menuPlanScenario screen passed to
 * its constructor.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ScenarioNoOpListener implements DialogInterface.OnClickListener
{
	final menuPlanScenario scenario;
	ScenarioNoOpListener(menuPlanScenario scenario) {
		super();
		this.scenario = scenario;
	}
	public final void onClick(DialogInterface dialog, int which) {
	}
}
