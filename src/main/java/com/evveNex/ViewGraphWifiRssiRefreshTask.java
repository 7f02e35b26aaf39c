package com.evveNex;

final class ViewGraphWifiRssiRefreshTask implements Runnable {
	final ViewGraphWifiRssiAct owner;

	ViewGraphWifiRssiRefreshTask(ViewGraphWifiRssiAct owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			if (owner.resumed)
				owner.uiHandler.sendEmptyMessage(0);
		} catch (Exception e) {
		}
		// Reposts every 3000 ms even while paused. Only removeCallbacks on owner.handler stops it.
		owner.handler.postDelayed(this, 3000);
	}
}
