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
		// Posts message 0 to the UI handler about once a second, without end. Any exception,
		// including an interrupt, is logged and the loop continues.
		for(;;) {
			try {
				activity.uiHandler.sendEmptyMessage( 0 );
				Thread.sleep( 990 );
			} catch ( Exception e ) {
				Log.i( "Tel","[ViewCallState]doBackgroundThreadProcessing..." + e.getMessage( ) );
			}
		}
	}
}
