package com.evveNex;

final class ReloadRunnable implements Runnable 
{ 
	final evveNex sdmClass;
	
	ReloadRunnable(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	/**
	 * Runs the help download on whatever thread runs this Runnable.
	 */
	public final void run() 
	{
			evveNex.downloadHelpApk(sdmClass);
	} 
}
