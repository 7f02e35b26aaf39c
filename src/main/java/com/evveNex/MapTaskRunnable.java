/*
 * Ends loading by raising locationReady, stopping the load thread and dismissing dialog 0. It then
 * lowers locationReady, so the flag is true only while this runs.
 */
package com.evveNex;

import android.util.Log;

// Map Task Runnable
final class MapTaskRunnable implements Runnable 
{
	final viewMapGoogleAct host;
	
	MapTaskRunnable(viewMapGoogleAct activity)
	{
		this.host = activity;
	}
	
	 @Override
	 public final void run() 
	 {
		 host.locationReady = true;
	        
	     int nCount = host.refreshCount;
	     Log.i("Tel", "myRunnable....END ");
	       
	     host.dataLoadThread.requestStop();
	     host.dismissDialog(0);
	       
	     host.locationReady = false;
	 }
  }
