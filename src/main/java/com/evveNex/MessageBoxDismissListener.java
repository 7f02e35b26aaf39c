package com.evveNex;

import android.content.DialogInterface;

/**
 * OK button of the alert built by MessageBoxHandler; all it does is dismiss that alert.
 */
final class MessageBoxDismissListener implements DialogInterface.OnClickListener {
	final MessageBoxHandler owner;
	
	MessageBoxDismissListener(MessageBoxHandler listener)
	{
		owner = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
