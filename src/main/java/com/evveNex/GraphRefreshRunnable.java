package com.evveNex;

import android.os.SystemClock;

// Runnable that triggers a UI refresh every 3 seconds while resumed
final class GraphRefreshRunnable implements Runnable 
{
	final viewGraphAct host;
	
	GraphRefreshRunnable(viewGraphAct activity)
	{
		this.host = activity;
	}
	
	@Override
	public final void run() 
	{
		// Runs until the host is finishing or being recreated, so it needs its own thread.
		// Ticks are skipped while the host is not resumed.
		while (!host.isFinishing() && !host.isChangingConfigurations())
		{
			if (host.resumed) 
			{
				host.uiHandler.sendEmptyMessage(0);
			}
			SystemClock.sleep(3000);
		}
	}
}
