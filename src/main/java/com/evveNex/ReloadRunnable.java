package com.evveNex;

final class ReloadRunnable implements Runnable 
{ 
	final evveNex sdmClass;
	
	ReloadRunnable(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	/**
	 * Calls reloadData on whatever thread runs this Runnable.
	 */
	public final void run() 
	{
			sdmClass.reloadData();
	} 
}
