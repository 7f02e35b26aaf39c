/*
 * Records the row tapped in the File List dialog in lastPlan, where the delete and open listeners
 * read it; the tap alone touches no file.
 */
package com.evveNex;

import android.content.DialogInterface;

final class PlanSelectionListener
	implements android.content.DialogInterface.OnClickListener
{

	final PlanMenuClickListener parent;

	PlanSelectionListener(PlanMenuClickListener planmenuclicklistener)
	{
		parent = planmenuclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		parent.activity.lastPlan = i;
	}
}
