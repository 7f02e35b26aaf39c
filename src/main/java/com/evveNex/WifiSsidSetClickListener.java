/*
 * Any click sends message code 1, with both arguments -1, to the application's handler, which
 * decides what follows.
 */
package com.evveNex;

import android.content.DialogInterface;

final class WifiSsidSetClickListener implements DialogInterface.OnClickListener {

	final	menu_wifi_ssid_set	owner;	

	WifiSsidSetClickListener(menu_wifi_ssid_set menu_wifi_ssid_set1) {
		owner = menu_wifi_ssid_set1;

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		owner.application.getHandler().obtainMessage(
		1, -1, -1).sendToTarget();	
	}
}
