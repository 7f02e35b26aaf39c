package com.evveNex;

// Runnable that triggers a UI refresh and reschedules itself every 3 seconds
final class Graph5GRefreshRunnable implements Runnable 
{
	final viewGraphAct_5G host;
	
	Graph5GRefreshRunnable(viewGraphAct_5G activity)
	{
		this.host = activity;
	}
	
	@Override
	public final void run() 
	{
		try
		{
			if (host.resumed) 
			{
				host.uiHandler.sendEmptyMessage(0);
			}
		} 
		catch (Exception e) 
		{
		}
		
        // Reschedules even if the tick threw, until the host is finishing or being recreated.
        if (!host.isFinishing() && !host.isChangingConfigurations())
            host.handler.postDelayed(this, 3000);
	}
}
