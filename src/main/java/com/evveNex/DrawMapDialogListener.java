/*
 * Dialog button handler bound to a DrawMapActivity. Its onClick ignores the dialog and the button
 * and does nothing.
 */
package com.evveNex;

import android.content.DialogInterface;

final class DrawMapDialogListener implements android.content.DialogInterface.OnClickListener
{
	final DrawMapActivity activity;

	DrawMapDialogListener(DrawMapActivity drawMapActivity)
	{
		activity = drawMapActivity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
