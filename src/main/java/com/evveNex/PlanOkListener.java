/*
 * OK button of the plan list dialog: loads the plan whose path is stored in dirNames at the
 * planIndex that PlanSelectListener last recorded.
 */
package com.evveNex;

import android.content.DialogInterface;

final class PlanOkListener implements
android.content.DialogInterface.OnClickListener {

	final PlanMenuClickListener2 mX;

	PlanOkListener(PlanMenuClickListener2 pml) {
		mX=pml;
	}

@Override
public void onClick(DialogInterface dialoginterface, int i)
{
	mX.activity.loadPlan(mX.activity.dirNames[mX.activity.planIndex]);
}
}
