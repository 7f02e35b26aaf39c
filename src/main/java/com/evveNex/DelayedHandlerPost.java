/*
 * Posts an empty message to the activity's UI handler with a 100 ms delay, logging the exception
 * message instead of throwing if the post fails.
 */
package com.evveNex;

import android.util.Log;

final class DelayedHandlerPost implements Runnable {
	
	final ResultMapInbuilding inbuilding;
	
	DelayedHandlerPost(ResultMapInbuilding inbuildingArg) {
		inbuilding = inbuildingArg;
	}

	public final void run() {
		try {
			inbuilding.uiHandler.sendEmptyMessageDelayed(0, 100L);
		} catch(Exception exception) {
			Log.i("Tel", (new StringBuilder("[ResultMap]m_Handler Error : ")).append(exception.getMessage()).toString());
		}
	}
}
