/*
 * Handles messages on the handler's thread: what 0 runs the host's statistics update and logs any
 * exception it throws instead of passing it on, and other codes are ignored.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

// UI Update Handler
final class CallHistoryUpdateHandler extends Handler 
{
	final viewCallHistoryInfoAct host;
	
	CallHistoryUpdateHandler(viewCallHistoryInfoAct activity)
	{
		this.host = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{ 
		if(msg.what == 0) 
		{
			try{
				host.statisticsHistoryUpdate();
			} catch(Exception e){
				Log.i("Tel", "[viewCallHistory]statisticsHistoryUpdate error..." + e.getMessage());
			}
		}
	} 
}
