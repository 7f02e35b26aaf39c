package com.evveNex;

/**
 * Wraps refreshDeviceInfo as a Runnable for deferred execution.
 */
final class RfInfoRefreshRunnable implements Runnable
{ 
	final viewRfInfoAct				activity;
	
	RfInfoRefreshRunnable( viewRfInfoAct activity )
	{
		this.activity = activity;
	} 
	
	public void run() 
	{
		activity.refreshDeviceInfo();
	} 
}
