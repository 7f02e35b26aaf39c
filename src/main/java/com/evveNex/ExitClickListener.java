/*
 * Dialog button handler that sleeps half a second on the thread delivering the click, then calls
 * finish() on the ReplayGraph.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.SystemClock;

final class ExitClickListener implements DialogInterface.OnClickListener {
	final ReplayGraph replay;
	
	ExitClickListener(ReplayGraph instance) {
		replay = instance;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		SystemClock.sleep(500L);
		replay.finish();
	}
}
