/*
 * Dialog button handler that, whatever button was pressed, posts a message with what 1 and both
 * int arguments -1 to the pool's main handler.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ViewCallStateStopListener implements DialogInterface.OnClickListener {
	final ViewCallState owner;
	ViewCallStateStopListener(ViewCallState owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.dataPool.getMainHandler().obtainMessage(1, -1, -1).sendToTarget();
	}
}
