/*
 * Dialog click handler that sends message code 1, with both int arguments set to -1, to the
 * handler returned by dataPool.getTestHandler().
 */
package com.evveNex;

import android.content.DialogInterface;

final class ScenarioStopListener implements DialogInterface.OnClickListener
{
	final menuPlanScenario scenario;
	ScenarioStopListener(menuPlanScenario scenario) {
		super();
		this.scenario = scenario;
	}
	public final void onClick(DialogInterface dialog, int which) {
		this.scenario.dataPool.getTestHandler().obtainMessage(1, -1, -1).sendToTarget();
	}
}
