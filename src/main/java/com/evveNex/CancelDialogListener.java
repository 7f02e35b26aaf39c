/*
 * Dialog button handler that only closes its dialog; the stored activity reference is never read
 * here.
 */
package com.evveNex;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final menuPlanFTPTest planTest;
	
	CancelDialogListener (menuPlanFTPTest ftpTest) {
		planTest = ftpTest;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
