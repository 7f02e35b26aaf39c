/*
 * Dialog click handler with an empty body; it only stores the menuPlanPingTest screen passed to
 * its constructor.
 */
package com.evveNex;

import android.content.DialogInterface;

final class PingPlanCancelListener implements DialogInterface.OnClickListener
{
	final menuPlanPingTest pingTest;

	PingPlanCancelListener(menuPlanPingTest pingTest) {
		super();
		this.pingTest = pingTest;
	}
	public final void onClick(DialogInterface dialog, int which) {
	}
}
