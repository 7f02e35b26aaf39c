package com.evveNex;

import android.content.DialogInterface;

/**
 * Dialog button handler that does nothing; the stored activity reference is never read.
 */
final class IgnoreClickListener implements DialogInterface.OnClickListener {
	final menuPlanFTPTest planTest;
	
	IgnoreClickListener (menuPlanFTPTest ftpTest) {
		planTest = ftpTest;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {		
	}
}
