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
	 * The option file is older than the app: shows the upgrade prompt (its Confirm downloads the
	 * app), then stores arg1 as the scan level and arg2 as the scan count.
	 */
	public void handleMessage(Message msg)
	{
		((evveNex)evveNex.appContext).showUpgradeList( 0 );
		
		int level = msg.arg1;
		int count = msg.arg2;
		
		activity.dataPool.setScanLevel( level );
		activity.dataPool.setScanCount( count );
	}
}
