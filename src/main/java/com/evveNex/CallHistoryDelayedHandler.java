package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

// Handler that updates the statistics after a one second delay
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
				// The one-second sleep runs on this handler's looper thread, which holds back its
				// other queued messages meanwhile.
				Thread.sleep(1000);
				host.statisticsHistoryUpdate();
			}
			catch (Exception e) 
			{
				Log.i("Tel", "[viewCallHistory]statisticsHistoryUpdate error..." + e.getMessage());
			}
		}
	} 
}
