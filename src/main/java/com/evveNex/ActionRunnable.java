/*
 * Runs the activity's monitor loop on whatever thread executes this Runnable.
 */
package com.evveNex;

final class ActionRunnable implements Runnable
{
	final callTestHTTPAct activity;
	ActionRunnable(final callTestHTTPAct activity){this.activity=activity;}
	@Override
	public final void run()
	{
		activity.runMonitorLoop();
	}
}
