/*
 * Dialog click handler that sends message code 1, with both int arguments set to -1, to the
 * handler returned by dataPool.getTestHandler().
 */
package com.evveNex;

import android.content.DialogInterface;

final class PingPlanStopListener implements DialogInterface.OnClickListener
{
	final menuPlanPingTest pingTest;
	PingPlanStopListener(menuPlanPingTest pingTest) {
		super();
		this.pingTest = pingTest;
	}
	public final void onClick(DialogInterface dialog, int which) {
		pingTest.dataPool.getTestHandler().obtainMessage(1,-1, -1).sendToTarget();
	}
}
