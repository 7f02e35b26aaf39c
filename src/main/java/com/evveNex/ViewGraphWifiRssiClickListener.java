/*
 * Routes the Wi-Fi RSSI graph buttons. Previous and next flag a page move before going to the
 * pages globalDataPool returns. Setting casts menu_setup2.instance to menu_setup2 and opens its
 * Wi-Fi settings dialog.
 */
package com.evveNex;

import android.view.View;

final class ViewGraphWifiRssiClickListener implements View.OnClickListener {
	final ViewGraphWifiRssiAct owner;

	ViewGraphWifiRssiClickListener(ViewGraphWifiRssiAct owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_prev:
				owner.app.setPageMoving(1);
				owner.app.moveToPage(globalDataPool.getWifiRssiPrevPage());
				break;
			case R.id.btn_next:
				owner.app.setPageMoving(1);
				owner.app.moveToPage(globalDataPool.getWifiRssiNextPage());
				break;
			case R.id.btn_setting:
				((menu_setup2) menu_setup2.instance).showWifiSetDialog();
				break;
		}
	}
}
