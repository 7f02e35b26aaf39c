/*
 * Assigns the file name at mylist[nPlanKind] to scenario slot selectedItem. It then copies the
 * stored name from dataPool back into that slot's row in the list's second group, redraws that
 * group, and has the scenario recheck its plan through checkPlan.
 */
package com.evveNex;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

final class ScenarioItemFileListener implements DialogInterface.OnClickListener
{
	final menuPlanScenario scenario;
	ScenarioItemFileListener(menuPlanScenario scenario) {
		super();
		this.scenario = scenario;
	}
	public final void onClick(DialogInterface dialog, int which) {
		this.scenario.dataPool.setScenarioPlanFile(this.scenario.selectedItem, this.scenario.mylist[this.scenario.nPlanKind]);
		this.scenario.children = (List) this.scenario.groups.get(1);
		this.scenario.curChildMap = (Map) this.scenario.children.get(this.scenario.selectedItem);
		this.scenario.curChildMap.put("ItemValue", this.scenario.dataPool.getScenarioPlanFile(this.scenario.selectedItem));
		this.scenario.getExpandableListView().collapseGroup(1);
		this.scenario.getExpandableListView().expandGroup(1);
		
		this.scenario.checkPlan();
	}
}
