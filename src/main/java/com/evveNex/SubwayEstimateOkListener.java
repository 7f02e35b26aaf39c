/*
 * On any press of its dialog button, posts a message with what 1 and both args set to -1 to the
 * handler that appData returns from getMainHandler.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

final class SubwayEstimateOkListener implements DialogInterface.OnClickListener {
	final DrawSubwayEstimateActivity activity;

	SubwayEstimateOkListener(DrawSubwayEstimateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Handler dpHandler = activity.appData.getMainHandler( );
		Message bcuMsg = dpHandler.obtainMessage( 1, -1, -1 );
		bcuMsg.sendToTarget( );
	}
}
