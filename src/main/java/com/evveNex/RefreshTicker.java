package com.evveNex;

final class RefreshTicker implements Runnable {
	final RFPSCGraphInfo graph;
	
	RefreshTicker(RFPSCGraphInfo instance) {
		graph = instance;
	}
	
	@Override
	public void run() {
		// Posts an empty message about once a second forever. Exceptions, interruption included,
		// are swallowed, so the loop never exits.
		while (true) {
			try {
				graph.uiHandler.sendEmptyMessage(0);
				Thread.sleep(990L);
			} catch (Exception e) {

			}
		}
	}
}
