/*
 * Records the tapped position of a single-choice dialog in the activity's savedValue, where the
 * choice listeners later read it.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ChoiceIndexListener implements DialogInterface.OnClickListener {
	final menuPlanFTPTest planTest;
	
	ChoiceIndexListener (menuPlanFTPTest ftpTest) {
		planTest = ftpTest;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		planTest.savedValue = which;
	}
}
