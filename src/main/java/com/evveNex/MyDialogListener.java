/*
 * Dialog listener for ViewGraphWifiRssiAct: any button sends message what 1, arg1 -1, arg2 -1 to
 * the application's main handler.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MyDialogListener implements DialogInterface.OnClickListener {
	final ViewGraphWifiRssiAct owner;

	MyDialogListener(ViewGraphWifiRssiAct owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.app.getMainHandler().obtainMessage(1, -1, -1).sendToTarget();
	}
}
