/*
 * Routes clicks the same way as the 2.4 GHz listener, except that btn_next passes dataPool the 5
 * GHz channel table after movePage(1); clicks on any other view id do nothing.
 */
package com.evveNex;

import android.view.View;

final class ChTableClickListener5G implements View.OnClickListener {
	final viewWIFIChTableAct_5G chTableActivity5G;

	ChTableClickListener5G(viewWIFIChTableAct_5G activity) {
		this.chTableActivity5G = activity;
	}

	public final void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_setting:
			menu_setup2 tab = (menu_setup2) menu_setup2.instance;
			tab.showWifiSetDialog();
			break;
		case R.id.btn_next:
			this.chTableActivity5G.dataPool.movePage(1);
			this.chTableActivity5G.dataPool.setChannelTable(globalDataPool.getChannelTable5());   
			break;
		}

	}
}
