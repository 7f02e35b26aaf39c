/*
 * Performs the voice-test activity's back press for any message it receives, so callers such as
 * DialogOkListener can delay it.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class BackKeyHandler extends Handler {
	
	final callTestVoiceAct activity;
	BackKeyHandler(callTestVoiceAct paramAnonymous)	
	{
		activity = paramAnonymous;
	}
	
	@Override
	public final void handleMessage(Message paramAnonymousMessage)
	{
		Log.i("Tel", "1...Back key impelmentation...Start");
		activity.onBackPressed();
		Log.i("Tel", "2...Back key impelmentation...End");
	}
}
