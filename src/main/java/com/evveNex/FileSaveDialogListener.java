package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Dialog button handler that logs a marker and then asks the activity to save the plan through
 * savePlanAs.
 */
final class FileSaveDialogListener implements DialogInterface.OnClickListener {
	final menuPlanFTPTest planTest;
	
	FileSaveDialogListener(menuPlanFTPTest ftpTest)
	{
		planTest = ftpTest;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Log.i("Tel", String.format("1....SaveAs_FileSave()...Dialog"));

		planTest.savePlanAs();
	}
}
