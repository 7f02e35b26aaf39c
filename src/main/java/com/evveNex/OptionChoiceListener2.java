/*
 * Applies the test mode held in savedValue: it writes modeOptions[savedValue] into row 4 of group
 * 1, collapses and expands group 1 to show it, and stores the index in the data pool as the test
 * mode index.
 */
package com.evveNex;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

final class OptionChoiceListener2 implements DialogInterface.OnClickListener {
	final menuPlanFTPTest planTest;
	
	OptionChoiceListener2 (menuPlanFTPTest ftpTest) {
		planTest = ftpTest;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		planTest.childList = (List) planTest.groupList.get(1);
		planTest.rowMap = (Map) planTest.childList.get(4);		
		planTest.rowMap.put("ItemValue", planTest.modeOptions[planTest.savedValue]);
		planTest.getExpandableListView().collapseGroup(1);
		planTest.getExpandableListView().expandGroup(1);
		planTest.dataPool.setTestModeIndex(planTest.savedValue);
	}
}
