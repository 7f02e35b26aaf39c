package com.evveNex;

final class RfInfoRestartRunnable implements Runnable
{ 
	final viewRfInfoAct				activity;
	
	RfInfoRestartRunnable( viewRfInfoAct activity )
	{
		this.activity = activity;
	} 
	
	public void run() 
	{
		activity.xStartScenario();
	} 
}
