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
		// Stores the chosen file name for item spareIndexB. The row then shows the value read back
		// from dataPool, not the raw list name.
		this.scenario.dataPool.setScenarioPlanFile(this.scenario.spareIndexB, this.scenario.fileNames[this.scenario.selectedFileIndex]);
		this.scenario.childList = this.scenario.groupData.get(1);
		this.scenario.currentRow = this.scenario.childList.get(this.scenario.spareIndexB);
		this.scenario.currentRow.put("ItemValue", this.scenario.dataPool.getScenarioPlanFile(this.scenario.spareIndexB));
		this.scenario.getExpandableListView().collapseGroup(1);
		this.scenario.getExpandableListView().expandGroup(1);
		
		this.scenario.logScenarioPlan();
	}
}
