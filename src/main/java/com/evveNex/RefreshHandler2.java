/*
 * Any message, whatever its fields, makes the voice-test activity update its traffic statistics.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler2 extends Handler {
	
	final callTestVoiceAct activity;
	RefreshHandler2(callTestVoiceAct paramAnonymous)	
	{
		activity = paramAnonymous;
	}
	
	@Override
	public final void handleMessage(Message paramAnonymousMessage)
	{
		activity.updateTrafficStats();
	}
}
