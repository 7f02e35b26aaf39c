package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class PeriodicUpdateHandler2 extends Handler {
	final callTestVoiceAct activity;

	PeriodicUpdateHandler2(callTestVoiceAct act) {
		activity = act;
	}

	/**
	 * handleMessage (500ms 마다 반복 수행)
	 */
	@Override
	public final void handleMessage(Message msg) {
		activity.StartUploadThread();
		// Queues another message on uploadHandler 500 ms later. When that handler is this one,
		// startUploadThread runs again on every tick.
		Message timerMsg = activity.uploadHandler.obtainMessage();
		activity.uploadHandler.sendMessageDelayed(timerMsg, 500);
	}
}
