package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

/**
 * When the dialog button is pressed, posts a message with what 1 and arg1 and arg2 of -1 to the
 * data pool's main handler, which does the rest.
 */
final class FtpListRefreshListener implements DialogInterface.OnClickListener {
	final menuPlanFTPTest planTest;
	
	FtpListRefreshListener (menuPlanFTPTest ftpTest) {
		planTest = ftpTest;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Message lmsg = planTest.dataPool.getMainHandler().obtainMessage(1, -1, -1);
		lmsg.sendToTarget();
	}
}
