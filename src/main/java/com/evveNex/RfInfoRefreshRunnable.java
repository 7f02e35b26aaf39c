package com.evveNex;

/**
 * Wraps scenarioCallProcessing as a Runnable for deferred execution.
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
		activity.scenarioCallProcessing();
	} 
}
