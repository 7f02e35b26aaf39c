/*
 * Whichever dialog button is pressed, sends a message with what 1 and both args -1 to dataPool's
 * event handler via sendToTarget.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

final class ScanDialogClickListener5G implements
		DialogInterface.OnClickListener {
	final viewWIFIChTableAct_5G chTableActivity5G;

	ScanDialogClickListener5G(viewWIFIChTableAct_5G activity) {
		this.chTableActivity5G = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Message msg = this.chTableActivity5G.dataPool.getEventHandler().obtainMessage(1, -1, -1);
		msg.sendToTarget();
	}
}
