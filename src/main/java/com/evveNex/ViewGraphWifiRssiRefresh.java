/*
 * Loops every 3 s; only while the screen is resumed does it send empty message 0 to uiHandler.
 */
package com.evveNex;

final class ViewGraphWifiRssiRefresh implements Runnable {
	final ViewGraphWifiRssiAct owner;

	ViewGraphWifiRssiRefresh(ViewGraphWifiRssiAct owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			if (owner.resumed)
				owner.uiHandler.sendEmptyMessage(0);
		} catch (Exception e) {
		}
		// Reposted after the catch, so a failed send still keeps the loop running.
		owner.handler.postDelayed(this, 3000);
	}
}
