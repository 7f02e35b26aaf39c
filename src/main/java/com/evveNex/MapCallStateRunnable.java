package com.evveNex;

import android.util.Log;

// CallState Runnable
 final class MapCallStateRunnable implements Runnable
 {
	 final viewMapGoogleAct host;
	 
	 MapCallStateRunnable(viewMapGoogleAct activity)
	 {
		 this.host = activity;
	 }
	 
	 @Override
	 public final void run() 
	 {
	     // Posts to statsHandler about once a second, until interrupted, on its own thread; other
	     // errors are logged without stopping the loop.
	     while (true) 
	     {
	     	try 
	     	{
	     		host.statsHandler.sendEmptyMessage(0);
	     		Thread.sleep(990);
	     	} 
	     	catch (InterruptedException e) 
	     	{
	     		return;
	     	}
	     	catch (Exception e) 
	     	{
	     		Log.i("Tel", "[ViewCallState]doBackgroundThreadProcessing..." + e.getMessage());
	     	}
	     } 
	 }
 }
