package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class RfInfoMessageHandler extends Handler
{
	final viewRfInfoAct					activity;
	
	RfInfoMessageHandler( viewRfInfoAct activity )
	{
		this.activity = activity; 
	}
	
	/**
	 * Switches to tab 0 first, then stores arg1 as the scan level and arg2 as the scan count.
	 */
	public void handleMessage(Message msg)
	{
		((evveNex)evveNex.appContext).tabHost.setCurrentTab( 0 );
		
		int level = msg.arg1;
		int count = msg.arg2;
		
		activity.dataPool.setScanLevel( level );
		activity.dataPool.setScanCount( count );
	}
}
