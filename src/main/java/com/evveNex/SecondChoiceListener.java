/*
 * Applies the on/off choice held in savedValue: it writes onOffOptions[savedValue] into row 3 of
 * group 2, collapses and expands group 2 to show it, and stores the index in the data pool.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

import java.util.List;
import java.util.Map;

final class SecondChoiceListener implements DialogInterface.OnClickListener {
	final menuPlanFTPTest planTest;
	
	SecondChoiceListener (menuPlanFTPTest ftpTest) {
		planTest = ftpTest;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		planTest.childList = (List) planTest.groupList.get(2);
		planTest.rowMap = (Map) planTest.childList.get(3);
		Log.i("Tel", "ItemIndex=2, ListIndex=3");
		planTest.rowMap.put("ItemValue", planTest.onOffOptions[planTest.savedValue]);
		planTest.getExpandableListView().collapseGroup(2);
		planTest.getExpandableListView().expandGroup(2);
		planTest.dataPool.setOnOffIndex(planTest.savedValue);
	}
}
