/*
 * Lets a Handler or thread run scenarioCallCheckProcessing on the held activity.
 */
package com.evveNex;

final class ScenarioCheckRunnable implements Runnable
{ 
	final viewRfInfoAct				activity;
	
	ScenarioCheckRunnable( viewRfInfoAct activity )
	{
		this.activity = activity;
	} 
	
	public void run() 
	{
		activity.scenarioCallCheckProcessing();
	} 
}
