/*
 * Adapts wifiScanProcess to Runnable, running it on whichever thread calls run.
 */
package com.evveNex;

final class WifiScanRunnable implements Runnable
{ 
	final viewRfInfoAct				activity;
	
	WifiScanRunnable( viewRfInfoAct activity )
	{
		this.activity = activity;
	} 
	
	public void run() 
	{
		activity.wifiScanProcess();
	} 
}
