/*
 * On message what 0, refreshes the host's table only when the data pool's network type string
 * contains WIFI. A null or other type skips the refresh, and exceptions are logged.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

// Handler that refreshes the table while connected over WIFI
final class GraphWifiHandler extends Handler 
{
	final viewGraphAct host;
	
	GraphWifiHandler(viewGraphAct activity)
	{
		this.host = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{
		if (msg.what == 0) 
		{
			try 
			{
				String strIp = host.dataPool.getNetworkType();
				if (strIp != null && strIp.contains("WIFI")) 
				{
					host.refreshTable();
				}
			}
			catch (Exception e) 
			{
				Log.i("Tel", "[viewGraphAct] mDisHandler Exception error...!!" + e.toString());
			}
		}
	}
}
