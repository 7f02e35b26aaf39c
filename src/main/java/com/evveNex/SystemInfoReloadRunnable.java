package com.evveNex;

/**
 * Runs runUpdateLoop as the body of the update thread.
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
		viewSystemInfo.runUpdateLoop(activity);
	} 
}
