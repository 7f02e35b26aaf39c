package com.evveNex;

import android.content.DialogInterface;

/**
 * Records the tapped position of a single-choice dialog in the activity's savedValue for later
 * listeners to read.
 */
final class ItemIndexListener implements DialogInterface.OnClickListener {
	final menuPlanFTPTest planTest;
	
	ItemIndexListener (menuPlanFTPTest ftpTest) {
		planTest = ftpTest;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		planTest.savedValue = which;
	}
}
