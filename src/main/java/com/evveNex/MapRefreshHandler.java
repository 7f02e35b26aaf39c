/*
 * On any message, advances the data pool's state, then refreshes call statistics and Wi-Fi
 * parameters. An exception from either refresh is logged and skips what follows, while one from
 * updateState propagates.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

// Refresh Handler
final class MapRefreshHandler extends Handler 
{
	final viewMapGoogleAct host;
	
	MapRefreshHandler(viewMapGoogleAct activity)
	{
		this.host = activity;
	}
	
	 @Override
	 public final void handleMessage(Message msg) 
	 {
		host.dataPool.updateState();
	  	try 
	  	{
	  		host.updateCallStatistics();
	  		host.updateWifiParameters();
	  	} 
	  	catch(Exception e){
	  		Log.i("Tel", "[viewMapGoogleAct]m_Handler Exception error..." + e.getMessage());
	  	}
	 }
  }
