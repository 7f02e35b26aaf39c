package com.evveNex;

/**
 * Wraps rfInfosProcess as a Runnable for deferred execution.
 */
final class RfInfoReloadRunnable implements Runnable
{ 
	final viewRfInfoAct				activity;
	
	RfInfoReloadRunnable( viewRfInfoAct activity )
	{
		this.activity = activity;
	} 
	
	public void run() 
	{
		activity.rfInfosProcess();
	} 
}
