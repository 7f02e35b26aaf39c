package com.evveNex;

import android.os.Handler;
import android.os.Message;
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
		// what 0 syncs the tab; any other what uses arg1: 0 starts or stops monitoring by
		// connectedFlag, nonzero resets state.
		if (msg.what == 0)
		{
			// Exceptions during the tab sync are swallowed silently.
			try{
				if ( sdmClass.dataPool.getRefreshRequest() == 1 )
				{
					sdmClass.dataPool.setRefreshFlag(0);
					sdmClass.currentTab = sdmClass.tabHost.getCurrentTab();
				}

				// Only a changed index hides tabView and switches tabs.
				if (sdmClass.currentTab != sdmClass.dataPool.getTabIndex())
				{   					
					sdmClass.currentTab = sdmClass.dataPool.getTabIndex();
					sdmClass.tabView.setVisibility(View.GONE);
					sdmClass.tabHost.setCurrentTab(sdmClass.currentTab);
				}
			}catch(Exception e){			
			}
		}
		else
		{
			if (msg.arg1 == 0)
			{
				if (evveNex.connectedFlag == true)
				{
					sdmClass.startMonitoring();
				}
				else
				{
					sdmClass.stopMonitoring();
				}
			}
			else
			{
				sdmClass.resetState();
			}
		}
	} 
	
}
