/*
 * Dialog click listener that keeps its customDialog reference yet does nothing when any button is
 * clicked.
 */
package com.evveNex;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener
{
	final customDialog owner;
	
	DialogDismissListener(customDialog dialog)
	{
		owner = dialog;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		return;
	}

}
