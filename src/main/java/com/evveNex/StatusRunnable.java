package com.evveNex;

final class StatusRunnable implements Runnable
{
	final evveNex sdmClass;
	
	StatusRunnable(evveNex sdmClass) 
	{
		this.sdmClass = sdmClass;
	}
	
	/**
	 * Runs the app download on whatever thread this Runnable is run on.
	 */
	public final void run() 
	{		
			sdmClass.downloadSmartDmApk();
	}
}
