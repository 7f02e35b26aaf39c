package com.evveNex;

final class StateUpdateRunnable implements Runnable
{
	final callTestHTTPAct activity;
	StateUpdateRunnable(final callTestHTTPAct activity){this.activity=activity;}
	@Override
	public final void run()
	{
		// Runs activity.updateDisplay() on whatever thread executes this.
		activity.updateDisplay();
	}
}
