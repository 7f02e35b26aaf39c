/*
 * Message what 0 refreshes the Wi-Fi info screen, calling updateScanList before refreshInfo, but
 * only when the network type contains WIFI; a null type returns early.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class WifiInfoHandler extends Handler {
	final viewWIFIInfoAct wifiInfoActivity;

	WifiInfoHandler(viewWIFIInfoAct activity) {
		this.wifiInfoActivity = activity;
	}

	public final void handleMessage(Message msg_) {
		int msg_type = msg_.what;
		switch (msg_type) {
		case 0:
			try {
				String netType = this.wifiInfoActivity.dataPool.getNetworkType();
				if (netType == null) {
					return;
				}
				if (netType.contains("WIFI"))	{
					this.wifiInfoActivity.updateScanList();
					this.wifiInfoActivity.refreshInfo();
				} 
			} catch (Exception e) {
				// Exceptions are printed and swallowed, and later messages are still handled.
				e.printStackTrace();
			}
			break;
		}
	}
}
