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
	     // Loops forever and needs a dedicated thread. An interrupt or error is logged and the
	     // loop continues.
	     while (true) 
	     {
	     	try 
	     	{
	     		host.uiHandler.sendEmptyMessage(0);
	     		Thread.sleep(990);
	     	} 
	     	catch (Exception e) 
	     	{
	     		Log.i("Tel", "[viewMapGoogleAct]m_Handler Error : " + e.getMessage());
	     	}
	     } 
	 }
 }
