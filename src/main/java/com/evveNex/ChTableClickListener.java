/*
 * Routes clicks in the 2.4 GHz channel table: btn_setting opens the Wi-Fi setting dialog on
 * menu_setup2.instance, and btn_next calls movePage(1), then passes dataPool the 2.4 GHz channel
 * table.
 */
package com.evveNex;

import android.view.View;

final class ChTableClickListener implements View.OnClickListener {
	final viewWIFIChTableAct chTableActivity;

	ChTableClickListener(viewWIFIChTableAct activity) {
		this.chTableActivity = activity;
	}

	public final void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_setting:
			menu_setup2 tab = (menu_setup2) menu_setup2.instance;
			tab.showWifiSetDialog();
			break;
		case R.id.btn_next:
			this.chTableActivity.dataPool.movePage(1);
			this.chTableActivity.dataPool.setChannelTable(globalDataPool.getChannelTable24());   
			break;
		}

	}
}
