/*
 * Calls startPlayback on the VOD activity when run, so it can be scheduled.
 */
package com.evveNex;

final class VodStartRunnable implements Runnable {
	
	final callTestVODAct activity;
	VodStartRunnable(callTestVODAct paramAnonymous)
	{
		activity = paramAnonymous;
	}
	
	@Override
	public final void run() {
		activity.startPlayback();
	}
}
