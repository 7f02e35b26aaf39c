/*
 * Calls updateDisplay on the VOD activity when run, so it can be scheduled.
 */
package com.evveNex;

final class VodUpdateRunnable implements Runnable {
	
	final callTestVODAct activity;
	VodUpdateRunnable(callTestVODAct paramAnonymous)
	{
		activity = paramAnonymous;
	}
	
	@Override
	public final void run() {
		activity.updateDisplay();
	}
}
