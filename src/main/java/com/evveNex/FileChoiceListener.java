/*
 * Stores the chosen row of the plan file list dialog as groupIndex, which the Delete and OK
 * handlers use to index dirPaths.
 */
package com.evveNex;

import android.content.DialogInterface;

final class FileChoiceListener implements DialogInterface.OnClickListener {
	final PlanButtonListener owner;
	
	FileChoiceListener(PlanButtonListener listener)
	{
		owner = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.planTest.groupIndex = which;
	}
}
