/*
 * Dialog button handler with an empty body; a click does nothing beyond what the dialog itself
 * does.
 */
package com.evveNex;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
	final ReplayGraph replay;
	
	NoOpClickListener(ReplayGraph instance) {
		replay = instance;
	}
	
	@Override
	public void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
	}
}
