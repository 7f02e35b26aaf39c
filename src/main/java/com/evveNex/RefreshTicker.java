package com.evveNex;

final class RefreshTicker implements Runnable {
	final RFPSCGraphInfo graph;
	
	RefreshTicker(RFPSCGraphInfo instance) {
		graph = instance;
	}
	
	@Override
	public void run() {
		// Posts an empty message about once a second until interrupted. Other exceptions
		// are swallowed, so only interruption ends the loop.
		while (true) {
			try {
				graph.uiHandler.sendEmptyMessage(0);
				Thread.sleep(990L);
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {

			}
		}
	}
}
