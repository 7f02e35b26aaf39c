package com.evveNex;

final class RefreshTabRunnable implements Runnable
{
	final evveNex sdmClass;
	
	RefreshTabRunnable(evveNex sdmClass) 
	{
		this.sdmClass = sdmClass;
	}
	
	/**
	 * Runs the exit watch loop on whatever thread this Runnable is run on.
	 */
	public final void run() 
	{		
			evveNex.runExitWatchLoop(sdmClass);
	}
}
