/*
 * Handles the 5G graph screen's navigation buttons. Previous and next set the data pool's page
 * kind to 1 and its page id to the global previous or 5G next graph page. Setting opens the Wi-Fi
 * setup dialog on the menu_setup2 instance.
 */
package com.evveNex;

import android.view.View;

// Button Click Listener
final class Graph5GNavClickListener implements View.OnClickListener
{
	final viewGraphAct_5G host;
	
	Graph5GNavClickListener(viewGraphAct_5G activity)
	{
		this.host = activity;
	}
	
	@Override
	public final void onClick(View view) 
	{
		switch (view.getId()) {
		case R.id.btn_prev: 
			host.dataPool.setPageKind(1);
			host.dataPool.setPageId(globalDataPool.getGraphPrevPageId());
			break;
		case R.id.btn_next: 
			host.dataPool.setPageKind(1);
			host.dataPool.setPageId(globalDataPool.getGraph5GNextPageId());
			break;
		case R.id.btn_setting: 
			menu_setup2 parent = (menu_setup2)menu_setup2.instance;
			parent.showWifiSetDialog();
			break;
		}
	}
}
