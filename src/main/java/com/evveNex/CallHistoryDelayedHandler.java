package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

// Handler that updates the statistics; the poller posts its message with a one second delay
final class CallHistoryDelayedHandler extends Handler 
{
	final viewCallHistoryInfoAct host;
	
	CallHistoryDelayedHandler(viewCallHistoryInfoAct activity)
	{
		this.host = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{ 
		if(msg.what == 0) 
		{
			try 
			{ 
				host.statisticsHistoryUpdate();
			}
			catch (Exception e) 
			{
				Log.i("Tel", "[viewCallHistory]statisticsHistoryUpdate error..." + e.getMessage());
			}
		}
	} 
}
