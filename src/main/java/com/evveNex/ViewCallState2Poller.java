package com.evveNex;

final class ViewCallState2Poller implements Runnable {
	final ViewCallState2 owner;
	ViewCallState2Poller(ViewCallState2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Stops once owner.m_thread no longer refers to this thread. That is checked about
		// every 990 ms, and exceptions are swallowed.
		while(Thread.currentThread() == owner.m_thread) {
			try {
				if(owner.dataPool.getTestStatus() != 0
						|| owner.dataPool.getConnectionType() == 3) {
					owner.exitCallHandler.sendEmptyMessage(0);
				}
				Thread.sleep(990);
			}catch (Exception e) {}
		}
	}
}
