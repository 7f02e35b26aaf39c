package com.evveNex;

import android.util.Log;

final class ViewCallStatePoller implements Runnable {
	final ViewCallState owner;
	ViewCallStatePoller(ViewCallState owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The loop runs until the thread is interrupted; any other exception is logged before
		// polling resumes.
		while(!Thread.currentThread().isInterrupted()){
			try {
				if(owner.dataPool.getTestStatus() != 0
						|| owner.dataPool.getConnectionType() == 3) {
					owner.uiHandler.sendEmptyMessage(0);
				}
				// 990 ms gives roughly one refresh per second.
				Thread.sleep(990);
			} catch(InterruptedException e){
				return;
			} catch(Exception e){
				Log.i("Tel", "[ViewCallState]doBackgroundThreadProcessing..." + e.getMessage());
			}
		}
	}
}
