package com.evveNex;

final class RefreshRunnable implements Runnable
{
	final evveNex sdmClass;
	
	RefreshRunnable(evveNex sdmClass) 
	{
		this.sdmClass = sdmClass;
	}
	
	/**
	 * Calls refreshDisplay on whatever thread this Runnable is run on.
	 */
	public final void run() 
	{		
			sdmClass.refreshDisplay();
	}
}
