/*
 * OK button of the plan file list: loads the plan at dirPaths[groupIndex], and does nothing when
 * groupIndex is not below the array length, e.g. index 3 with three files.
 */
package com.evveNex;

import android.content.DialogInterface;

final class FileOpenListener implements DialogInterface.OnClickListener {
	final PlanButtonListener owner;
	
	FileOpenListener(PlanButtonListener listener)
	{
		owner = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// groupIndex로 오픈한다.
		if (owner.planTest.groupIndex >= owner.planTest.dirPaths.length) {
			return;
		}
		owner.planTest.loadPlan(owner.planTest.dirPaths[owner.planTest.groupIndex]);
    	return;
	}
}
