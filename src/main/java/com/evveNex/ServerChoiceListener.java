/*
 * Applies a pick from the server list. A listed server sets the FTP server IP in row 0 of group 1
 * and in the data pool, and for some addresses also fills in the user, password and remote
 * directory. The last entry opens a free-text input dialog instead.
 */
package com.evveNex;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

final class ServerChoiceListener implements DialogInterface.OnClickListener {
	final menuPlanFTPTest planTest;
	
	ServerChoiceListener (menuPlanFTPTest ftpTest) {
		planTest = ftpTest;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		planTest.savedValue = which;
		// Every entry but the last maps to serverAddresses; e.g. with 4 labels, indices 0 to 2 are
		// servers and index 3 is manual entry.
		if (planTest.savedValue < planTest.serverLabels.length -1) {
			planTest.getExpandableListView().collapseGroup(1);
			planTest.getExpandableListView().expandGroup(1);
			String e = planTest.serverAddresses[planTest.savedValue];
			planTest.childList = (List) planTest.groupList.get(1);
			planTest.rowMap = (Map) planTest.childList.get(0);		
			planTest.rowMap.put("ItemValue", planTest.serverAddresses[planTest.savedValue]);
			planTest.dataPool.setFtpServerIp(e);
			
			// For these addresses the user goes to row 2 and the password to row 3 of group 1, and
			// both are copied into the data pool.
			if ("203.0.113.2".equals(planTest.dataPool.getFtpServerIp()) ||
					"203.0.113.3".equals(planTest.dataPool.getFtpServerIp()) ||
					"203.0.113.4".equals(planTest.dataPool.getFtpServerIp()) ||
					"203.0.113.5".equals(planTest.dataPool.getFtpServerIp())) {
				
				planTest.childList = (List) planTest.groupList.get(1);
				planTest.rowMap = (Map) planTest.childList.get(2);		
				planTest.rowMap.put("ItemValue", "ftpuser");
				planTest.dataPool.setFtpUser("ftpuser");

				planTest.childList = (List) planTest.groupList.get(1);
				planTest.rowMap = (Map) planTest.childList.get(3);		
				planTest.rowMap.put("ItemValue", "<FTP_PASSWORD>");
				planTest.dataPool.setFtpPassword("<FTP_PASSWORD>");				

				String e2;
				
				// As in ModeChoiceListener, mode 1 gives "down" and any other mode gives "up".
				if (planTest.dataPool.getUpDownMode() == 1) {
					e2 = "down";
				} else {
					e2 = "up";
				}
				planTest.childList = (List) planTest.groupList.get(2);
				planTest.rowMap = (Map) planTest.childList.get(0);		
				planTest.rowMap.put("ItemValue", e2);
				planTest.dataPool.setRemoteDirectory(e2);			
			}
		} else {
			planTest.showInputDialog("FTP Server IP", planTest.dataPool.getFtpServerIp());
		}
		// The dialog is closed on both branches, after the input dialog has been requested.
		dialog.dismiss();
	}
}
