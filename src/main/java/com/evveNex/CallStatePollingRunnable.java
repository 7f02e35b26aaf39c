package com.evveNex;

import android.util.Log;

final class CallStatePollingRunnable implements Runnable {
	final DrawSubwayEstimateActivity activity;
	
	CallStatePollingRunnable(
			DrawSubwayEstimateActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public final void run( ) {
		// Posts message 0 to the UI handler about once a second until the thread is interrupted.
		// Any other exception is logged and the loop continues.
		for(;;) {
			try {
				activity.uiHandler.sendEmptyMessage( 0 );
				Thread.sleep( 990 );
			} catch ( InterruptedException e ) {
				Thread.currentThread( ).interrupt( );
				return;
			} catch ( Exception e ) {
				Log.i( "Tel","[ViewCallState]doBackgroundThreadProcessing..." + e.getMessage( ) );
			}
		}
	}
}
