/*
 * On a dialog click, posts a message with what 1 and arg1 and arg2 both -1 to the data pool's main
 * handler, which decides what follows.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

final class DrawEstimateSendListener implements DialogInterface.OnClickListener {
	final DrawEstimateActivity drawActivity;

	DrawEstimateSendListener(DrawEstimateActivity activity){
		drawActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Message lmsg = drawActivity.dataPool.getMainHandler().obtainMessage(1, -1, -1);
		lmsg.sendToTarget();
	}

}
