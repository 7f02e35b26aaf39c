/*
 * Cancel button of the Save As dialog; pressing it only closes the dialog.
 */
package com.evveNex;

import android.content.DialogInterface;

final class NoOpCancelListener
	implements android.content.DialogInterface.OnClickListener
{

	final PlanMenuClickListener parent;

	NoOpCancelListener(PlanMenuClickListener planmenuclicklistener)
	{
		parent = planmenuclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
