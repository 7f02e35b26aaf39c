package com.evveNex;

/**
 * Wraps initSystemStats as a Runnable for deferred execution.
 */
final class SystemInfoReloadRunnable implements Runnable
{ 
	final viewSystemInfo				activity;
	
	SystemInfoReloadRunnable( viewSystemInfo activity )
	{
		this.activity = activity;
	} 
	
	public void run() 
	{
		activity.initSystemStats();
	} 
}
