/*
 * Starts the test only when the pressed button is DialogInterface.BUTTON1, the dialog's positive
 * button.
 */
package com.evveNex;

import android.content.DialogInterface;

final class StartClickListener implements DialogInterface.OnClickListener {
	final callTestHTTPAct activity;

	StartClickListener(callTestHTTPAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			activity.startTest();
		}
	}
}
