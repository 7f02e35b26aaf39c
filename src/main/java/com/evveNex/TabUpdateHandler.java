package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

final class TabUpdateHandler extends Handler 
{ 
	final evveNex sdmClass;
	
	TabUpdateHandler(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void handleMessage(Message msg) 
	{
		// what 0 syncs the tab; any other what uses arg1: 0 is a forwarded back key, nonzero
		// quits.
		if (msg.what == 0)
		{
			// Exceptions during the tab sync are swallowed silently.
			try{
				if ( sdmClass.dataPool.getRefreshRequest() == 1 )
				{
					sdmClass.dataPool.setRefreshFlag(0);
					sdmClass.selectedTab = sdmClass.tabHost.getCurrentTab();
				}

				// Only a changed index hides mainPanel and switches tabs.
				if (sdmClass.selectedTab != sdmClass.dataPool.getTabIndex())
				{   					
					sdmClass.selectedTab = sdmClass.dataPool.getTabIndex();
					sdmClass.mainPanel.setVisibility(View.GONE);
					sdmClass.tabHost.setCurrentTab(sdmClass.selectedTab);
				}
			}catch(Exception e){			
			}
		}
		else
		{
			if (msg.arg1 == 0)
			{
				sdmClass.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
			else
			{
				sdmClass.confirmGpsOff();
			}
		}
	} 
	
}
