package com.evveNex;

import android.os.Handler;
import android.os.Message;

// Map Update Handler
 final class MapUpdateHandler extends Handler 
 {
	final viewMapGoogleAct host;
	
	MapUpdateHandler(viewMapGoogleAct activity)
	{
		this.host = activity;
	}
	
	 @Override
	 public final void handleMessage(Message msg) 
	 {
	  try 
	  {
		 // With the counter starting at 0, every 12th message computes distance from the last
		 // position and then resets the counter.
		 if(host.graphIndex > 10)
		 {
			host.distanceBetween(host.dataPool.getCurrentLatitude(), host.dataPool.getCurrentLongitude(), 
					   	   	host.lastLatitude, 
					   	   	host.lastLongitude);
			host.graphIndex = 0;
		 }
		 else
			 host.graphIndex++;
	  } catch(Exception e){}
	  // Runs outside the try, so a marker is added on every message even if the distance step
	  // threw. The pool takes the phone's newest fix first, whether a test runs or not.
	  host.dataPool.sampleLocation();
	  host.addLocationMarker(host.dataPool.getCurrentLatitude(), host.dataPool.getCurrentLongitude());
	 }
  }
