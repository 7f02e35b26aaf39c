/*
 * Applies a pick from the FTP file name list: it stores the index, writes the chosen name into row
 * 1 of group 2 of the settings list, passes it to the data pool and closes the dialog.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

import java.util.List;
import java.util.Map;

final class FileNameChoiceListener implements DialogInterface.OnClickListener {
	final menuPlanFTPTest planTest;
	
	FileNameChoiceListener (menuPlanFTPTest ftpTest) {
		planTest = ftpTest;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		planTest.savedValue = which;
		planTest.childList = (List) planTest.groupList.get(2);
		planTest.rowMap = (Map) planTest.childList.get(1);
		planTest.savedValue = which;
		planTest.rowMap.put("ItemValue", planTest.ftpFileChoices[planTest.savedValue]);
		// Collapsing and then expanding group 2 makes the list rebuild that group's rows from the
		// updated maps.
		planTest.getExpandableListView().collapseGroup(2);
		planTest.getExpandableListView().expandGroup(2);			
		String nStr1 = planTest.ftpFileChoices[planTest.savedValue];
		Log.i("Tel", "[menuPlanFTPTest]FileName...nStr1="+nStr1);
		planTest.dataPool.setFtpFileName(nStr1);
		dialog.dismiss();
	}
}
