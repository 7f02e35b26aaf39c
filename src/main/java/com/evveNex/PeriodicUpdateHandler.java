/*
 * On each message, starts the activity's background thread and then queues an empty message on
 * sendHandler 1000 ms later.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class PeriodicUpdateHandler extends Handler {
	final callTestHTTPAct activity;

	PeriodicUpdateHandler(final callTestHTTPAct activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		activity.startBackgroundThread();

		// --- sendHandler을 이용해 반복적으로 호출
		Message msgn = activity.sendHandler.obtainMessage();
		activity.sendHandler.sendMessageDelayed(msgn, 1000);
	}
}
