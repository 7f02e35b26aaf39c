/*
 * Each run calls viewRfInfoAct.readBaseStationExcel on whatever thread runs it.
 */
package com.evveNex;

final class SpareTaskRunnable implements Runnable
{ 
	final viewRfInfoAct				activity;
	
	SpareTaskRunnable( viewRfInfoAct activity )
	{
		this.activity = activity;
	} 
	
	public void run() 
	{
		activity.readBaseStationExcel();
		
	} 
}
