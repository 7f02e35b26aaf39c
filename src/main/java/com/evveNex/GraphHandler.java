/*
 * Handler that calls updateGraphs for every message, whatever its contents, and logs any exception
 * instead of letting it escape handleMessage.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class GraphHandler extends Handler {
	final RFPSCGraphInfo graph;
	
	GraphHandler(RFPSCGraphInfo instance) {
		graph = instance;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		try {
			graph.updateGraphs();
		} catch (Exception e) {
			Log.i("Tel", "[RFGraph2Info]m_Handler Exception Error..." + e.getMessage());
		}
	}
}
