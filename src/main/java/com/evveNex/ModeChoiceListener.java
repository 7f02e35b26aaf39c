/*
 * Applies the up/down choice held in savedValue: it shows upDownOptions[savedValue] in row 0 of
 * group 0, stores the index in the data pool, and for a fixed set of server addresses also sets
 * the remote directory.
 */
package com.evveNex;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

final class ModeChoiceListener implements DialogInterface.OnClickListener {
	final menuPlanFTPTest planTest;
	
	ModeChoiceListener (menuPlanFTPTest ftpTest) {
		planTest = ftpTest;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		planTest.childList = (List) planTest.groupList.get(0);
		planTest.rowMap = (Map) planTest.childList.get(0);		
		// savedValue must already hold the chosen item, set by a separate item-click listener
		// before this button is pressed.
		planTest.rowMap.put("ItemValue", planTest.upDownOptions[planTest.savedValue]);
		planTest.getExpandableListView().collapseGroup(0);
		planTest.getExpandableListView().expandGroup(0);
		planTest.dataPool.setUpDownIndex(planTest.savedValue);
		
		// For these listed addresses the remote directory follows the mode: "down" when
		// getUpDownMode() is 1 and "up" otherwise, written to row 0 of group 2 and to the data
		// pool.
		if ("203.0.113.1".equals(planTest.dataPool.getFtpServerIp()) ||
				"203.0.113.2".equals(planTest.dataPool.getFtpServerIp()) ||
				"203.0.113.3".equals(planTest.dataPool.getFtpServerIp()) ||
				"203.0.113.4".equals(planTest.dataPool.getFtpServerIp()) ||
				"203.0.113.5".equals(planTest.dataPool.getFtpServerIp())) {

			String e2;
			
			if (planTest.dataPool.getUpDownMode() == 1)
				e2 = "down";
			else
				e2 = "up";
			
			planTest.childList = (List) planTest.groupList.get(2);
			planTest.rowMap = (Map) planTest.childList.get(0);		
			planTest.rowMap.put("ItemValue", e2);
			planTest.dataPool.setRemoteDirectory(e2);
		}
	}
}
