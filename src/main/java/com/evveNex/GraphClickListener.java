/*
 * Dialog button handler that sends a message with what 1 and both args -1 to the graph's dataPool
 * handler.
 */
package com.evveNex;

import android.content.DialogInterface;

final class GraphClickListener implements DialogInterface.OnClickListener {
	final RFPSCGraphInfo graph;
	
	GraphClickListener(RFPSCGraphInfo instance) {
		graph = instance;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		graph.dataPool.getHandler().obtainMessage(1, -1, -1).sendToTarget();
	}
}
