package com.evveNex;

import android.util.Log;

// Runnable that posts a map update roughly every second
 final class MapPeriodicRefreshRunnable implements Runnable 
 {
	 final viewMapGoogleAct host;
	 
	 MapPeriodicRefreshRunnable(viewMapGoogleAct activity)
	 {
		 this.host = activity;
	 }
	 
	 @Override
	 public final void run() 
	 {
	     // Loops until its thread is interrupted and needs a dedicated thread. An error while
	     // sending is logged and the loop continues.
	     while (!Thread.currentThread().isInterrupted()) 
	     {
	     	try 
	     	{
	     		host.uiHandler.sendEmptyMessage(0);
	     	} 
	     	catch (Exception e) 
	     	{
	     		Log.i("Tel", "[viewMapGoogleAct]m_Handler Error : " + e.getMessage());
	     	}
	     	try 
	     	{
	     		Thread.sleep(990);
	     	} 
	     	catch (InterruptedException e) 
	     	{
	     		return;
	     	}
	     } 
	 }
 }
