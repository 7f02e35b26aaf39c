/*
 * On message 0, calls refreshSystemStats and discards any exception it throws; other message codes
 * are ignored.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class SystemInfoMessageHandler extends Handler
{
	final viewSystemInfo				activity;
	
	SystemInfoMessageHandler( viewSystemInfo activity )
	{
		this.activity = activity;
	}

	public void handleMessage(Message msg) 
	{
		if ( msg.what == 0 )
		{
			try
			{
				activity.refreshSystemStats();
				
			}catch(Exception e)
			{
			
			}

		}
	}
}
