/*
 * Refreshes the activity's display on every message, logging and swallowing any exception so it
 * does not propagate out of handleMessage.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class StateHandler extends Handler {
	final callTestHTTPAct activity;

	StateHandler(final callTestHTTPAct activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		try {
			activity.updateDisplay();
		} catch (Exception mE) {
			android.util.Log.i("Tel", "[ViewCallState]m_Handler Exception error..." + mE.getMessage());
		}
	}
}
