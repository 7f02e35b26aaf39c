package com.evveNex;

final class RefreshRunnable implements Runnable
{
	final evveNex sdmClass;
	
	RefreshRunnable(evveNex sdmClass) 
	{
		this.sdmClass = sdmClass;
	}
	
	/**
	 * Runs the wake lock loop on whatever thread this Runnable is run on.
	 */
	public final void run() 
	{		
			evveNex.runWakeLockLoop(sdmClass);
	}
}
