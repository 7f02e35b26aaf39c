package com.evveNex;

final class RfInfoLoadRunnable implements Runnable
{ 
	final viewRfInfoAct				activity;
	
	RfInfoLoadRunnable( viewRfInfoAct activity )
	{
		this.activity = activity;
	} 
	
	public void run() 
	{
		activity.startPolling();
	} 
}
