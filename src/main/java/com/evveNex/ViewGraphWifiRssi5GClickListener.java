/*
 * Routes the 5G Wi-Fi RSSI graph buttons. Previous and next flag a page move and go to the pages
 * globalDataPool returns, with previous sharing the non-5G previous page. Setting opens the Wi-Fi
 * dialog of menu_setup2.instance, which must hold a menu_setup2.
 */
package com.evveNex;

import android.view.View;

final class ViewGraphWifiRssi5GClickListener implements View.OnClickListener {
	final ViewGraphWifiRssiAct_5G owner;
	ViewGraphWifiRssi5GClickListener(ViewGraphWifiRssiAct_5G owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_prev:
			owner.app.setPageMoving(1);
			owner.app.moveToPage(globalDataPool.getWifiRssiPrevPage());
			break;
		case R.id.btn_next:
			owner.app.setPageMoving(1);
			owner.app.moveToPage(globalDataPool.getWifiRssi5GNextPage());
			break;
		case R.id.btn_setting:
			((menu_setup2) menu_setup2.instance).showWifiSetDialog();
			break;
		}
	}
}
