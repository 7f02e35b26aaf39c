package com.evveNex;

/**
 * Wraps callProcOn so it can be scheduled as a Runnable.
 */
final class VoiceCheckRunnable implements Runnable {
	
	final callTestVoiceAct activity;
	VoiceCheckRunnable(callTestVoiceAct paramAnonymous)	
	{
		activity = paramAnonymous;
	}
	
	@Override
	public final void run() 
	{
		activity.callProcOn();
	}
}
