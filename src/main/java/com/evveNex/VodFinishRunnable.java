/*
 * Calls finishPlayback on the VOD activity when run, so it can be scheduled.
 */
package com.evveNex;

final class VodFinishRunnable implements Runnable 
{
	final callTestVODAct activity;
	VodFinishRunnable(callTestVODAct paramAnonymous)
	{
		activity = paramAnonymous;
	}
	
	@Override
	public final void run() 
	{
		activity.finishPlayback();
	}
}
