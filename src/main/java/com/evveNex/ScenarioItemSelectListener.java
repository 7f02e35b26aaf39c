/*
 * Applies the plan type picked in a choice dialog to list row selectedaaas. Row 0 maps to group 0
 * slot 0, and any higher row maps to group 1 slot selectedaaas minus 1. The row is relabelled from
 * m_arrScenario, its value is reset to "None", and the type is stored in dataPool. A nonzero type
 * then goes to selectPlanFile as type minus 1, while type 0 sets the slot's file to "None".
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

import java.util.List;
import java.util.Map;

final class ScenarioItemSelectListener implements DialogInterface.OnClickListener
{
	final menuPlanScenario scenario;
	ScenarioItemSelectListener(menuPlanScenario scenario) {
		super();
		this.scenario = scenario;
	}
	public final void onClick(DialogInterface dialog, int whichButton) {
		this.scenario.selectedPlan = whichButton;
		int ItemValue = 0;
		int ItemType = 0;
		// For example selectedaaas 3 gives group 1, slot 2, and the label "(2)  " followed by the
		// chosen type's name.
		if(this.scenario.selectedaaas > 0) {
			ItemType = 1;
			ItemValue = this.scenario.selectedaaas - 1;
		} else {
			ItemType = 0;
			ItemValue = this.scenario.selectedaaas;
		}
		this.scenario.selectedItem = ItemValue;
		this.scenario.selectedp = this.scenario.selectedPlan;
		Log.i("Tel",String.format(".....ListIndex=%d(%d), nSetPlanItem=%d(%d), Plan=%s", ItemValue, this.scenario.selectedItem,
				this.scenario.selectedPlan, this.scenario.selectedp, this.scenario.dataPool.getScenarioPlanFile(ItemValue)));
		
		this.scenario.children = (List) this.scenario.groups.get(ItemType);
		this.scenario.curChildMap = (Map) this.scenario.children.get(ItemValue);
		this.scenario.curChildMap.put("ItemList", String.format("(%d)  %s",ItemValue, this.scenario.m_arrScenario[this.scenario.selectedPlan]));
		this.scenario.curChildMap.put("ItemValue", "None");
		this.scenario.getExpandableListView().collapseGroup(ItemType);
		this.scenario.getExpandableListView().expandGroup(ItemType);
		
		this.scenario.dataPool.setScenarioPlanType(ItemValue, this.scenario.selectedPlan);
		if(this.scenario.selectedPlan != 0) {
			this.scenario.selectPlanFile(ItemValue, this.scenario.selectedPlan - 1);
		}
		else {
			this.scenario.dataPool.setScenarioPlanFile(ItemValue, "None");
		}
		dialog.dismiss();
	}
}
