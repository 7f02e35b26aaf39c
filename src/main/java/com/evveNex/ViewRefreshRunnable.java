package com.evveNex;

final class ViewRefreshRunnable implements Runnable {
	final callTestHTTPAct activity;

	ViewRefreshRunnable(final callTestHTTPAct activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Exits when interrupted. Any other thrown exception is logged and the loop starts
		// again.
		while (true) {
			try {
				while (true) {
					activity.finishHandler.sendEmptyMessage(0);
					// About three refresh messages per second.
					Thread.sleep(330L);
				}
			} catch (InterruptedException ie) {
				return;
			} catch (Exception rpE) {
				android.util.Log.i("Tel", "[ViewCallState]doBackgroundThreadProcessing..." + rpE.getMessage());
			}
		}
	}
}
