package com.evveNex;

/**
 * Wraps readBaseStationExcel as a Runnable for deferred execution.
 */
final class RfInfoUpdateRunnable implements Runnable
{ 
	final viewRfInfoAct				activity;
	
	RfInfoUpdateRunnable( viewRfInfoAct activity )
	{
		this.activity = activity;
	} 
	
	public void run() 
	{
		activity.readBaseStationExcel();
		
	} 
}
