/*
 * Dialog click handler that sends a message with what 1 and both args -1 to the handler dataPool
 * exposes, and does nothing else.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

final class StartRequestListener implements android.content.DialogInterface.OnClickListener{
	
	final DrawMapActivity activity;
	
	StartRequestListener(DrawMapActivity p){
		
		activity=p;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Message msg = activity.dataPool.getHandler().obtainMessage(1, -1, -1);
		msg.sendToTarget();
	}
}
