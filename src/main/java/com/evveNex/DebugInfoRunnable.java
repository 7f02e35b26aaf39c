/*
 * Runnable that runs ReplayGraph.debugScreenInfoProcessing on its stored instance, then logs a
 * line under the tag "Tel".
 */
package com.evveNex;

import android.util.Log;

final class DebugInfoRunnable implements Runnable {
	final ReplayGraph replay;
	
	DebugInfoRunnable(ReplayGraph instance) {
		replay = instance;
	}
	
	@Override
	public void run() {
			ReplayGraph.debugScreenInfoProcessing(replay);
			Log.i("Tel", "[ReplayTable] DebugScreenInfoProcessing ");
		return;
	}
}
