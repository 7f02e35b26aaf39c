/*
 * OK button of the File List dialog. It imports the plan file at the row stored in lastPlan.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

final class PlanOpenListener
	implements android.content.DialogInterface.OnClickListener
{

	final PlanMenuClickListener parent;

	PlanOpenListener(PlanMenuClickListener planmenuclicklistener)
	{
		parent = planmenuclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// Indexes at or past the end are skipped; for example, with three files and lastPlan set
		// to 3, nothing is imported.
		if(parent.activity.lastPlan >= parent.activity.fileLabels.length)
		{
			return;
		}
		Log.i("Tel", (new StringBuilder("[")).append(parent.activity.lastPlan).append("]Select Plan File= ").append(parent.activity.fileLabels[parent.activity.lastPlan]).toString());
		parent.activity.importPlan(parent.activity.fileLabels[parent.activity.lastPlan]);
	}
}
