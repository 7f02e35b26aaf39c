/*
 * Refreshes the activity's call and Wi-Fi displays on every message, whatever its content. An
 * exception from either update is logged and dropped, and a failing call update also skips the
 * Wi-Fi update.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CallStateHandler extends Handler {
	final DrawSubwayEstimateActivity activity;
	
	CallStateHandler(DrawSubwayEstimateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try {
			activity.updateCallInfo();
			activity.updateWifiInfo( );
		}
		catch(Exception e) {
			Log.i("Tel","[ViewCallState]m_Handler Exception error..." + e.getMessage( ));
		}
	}
}
