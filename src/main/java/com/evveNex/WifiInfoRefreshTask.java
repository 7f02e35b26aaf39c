/*
 * A Runnable that forwards each run to the Wi-Fi info activity's runRefresh.
 */
package com.evveNex;

final class WifiInfoRefreshTask implements Runnable {
	final viewWIFIInfoAct wifiInfoActivity;

	WifiInfoRefreshTask(viewWIFIInfoAct activity) {
		this.wifiInfoActivity = activity;
	}

	public final void run() {
		this.wifiInfoActivity.runRefresh();
	}
}
