/*
 * Takes the activity's scenario call thread and clears the field before interrupting it, so later
 * callers see null; it logs when there is no thread and swallows any exception.
 */
package com.evveNex;

import android.util.Log;

final class ScenarioStopRunnable implements Runnable
{ 
	final viewRfInfoAct				activity;
	
	ScenarioStopRunnable( viewRfInfoAct activity )
	{
		this.activity = activity;
	} 
	
	public void run() 
	{
		try
		{
			Log.i("Tel", "Scenario Call Stop Thread..Start.");
			
			if ( activity.scenarioCallThread != null )
			{
				Thread theadTest = activity.scenarioCallThread;
				activity.scenarioCallThread = null;
				
				theadTest.interrupt(); 

				Log.i("Tel", "Scenario Call Stop Thread..End.");
			}
			else
			{
				Log.i("Tel", ">>>> theadTest is null...");
			}
			
		}catch(Exception e){
		}
	} 
}
