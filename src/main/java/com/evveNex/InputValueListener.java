/*
 * Takes the text typed in the input dialog and stores it as the FTP server IP, both in row 0 of
 * group 1 of the settings list and in the data pool.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

final class InputValueListener implements DialogInterface.OnClickListener {
	final menuPlanFTPTest planTest;
	private final View inputView;
	
	InputValueListener(menuPlanFTPTest ftpTest, View inputView)
	{
		planTest = ftpTest;
		this.inputView = inputView;		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The field is looked up in the inflated dialog view kept since construction, not in the
		// activity's own layout.
		EditText popupEdit = (EditText)inputView.findViewById(R.id.input_edit);
		String iStr = popupEdit.getText().toString();
		planTest.childList = (List) planTest.groupList.get(1);
		planTest.rowMap = (Map) planTest.childList.get(0);		
		planTest.rowMap.put("ItemValue", iStr);		
		planTest.dataPool.setFtpServerIp(iStr);
	}
}
