/*
 * Clears scenario slot selectedItem: dataPool gets plan type 0 and file "None" for it. Its row in
 * the second group is relabelled with the slot number and m_arrScenario[0], the label for type 0,
 * and its value is set to "None". The group is then redrawn and checkPlan runs.
 */
package com.evveNex;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

final class ScenarioItemResetListener implements DialogInterface.OnClickListener
{
	final menuPlanScenario scenario;
	ScenarioItemResetListener(menuPlanScenario scenario) {
		super();
		this.scenario = scenario;
	}
	public final void onClick(DialogInterface dialog, int which) {
		this.scenario.dataPool.setScenarioPlanType(this.scenario.selectedItem, 0);
		this.scenario.dataPool.setScenarioPlanFile(this.scenario.selectedItem, "None");
		this.scenario.children = (List) this.scenario.groups.get(1);
		this.scenario.curChildMap = (Map) this.scenario.children.get(this.scenario.selectedItem);
		this.scenario.curChildMap.put("ItemList", String.format("(%d)  %s", this.scenario.selectedItem, this.scenario.m_arrScenario[0]));
		this.scenario.curChildMap.put("ItemValue", "None");
		this.scenario.getExpandableListView().collapseGroup(1);
		this.scenario.getExpandableListView().expandGroup(1);
		
		this.scenario.checkPlan();
	}
}
