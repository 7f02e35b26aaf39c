/*
 * Dialog button handler that calls replay.updateGraphVisibility() and then dismisses the dialog.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ReplayConfirmListener implements DialogInterface.OnClickListener { 
	final ReplayGraph replay;

	ReplayConfirmListener(ReplayGraph instance) {
		replay = instance;
	}
	
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		replay.updateGraphVisibility();
		paramDialogInterface.dismiss();
	}
}
