/*
 * Dialog click handler that, whichever button is pressed, asks the ping-test screen to save its
 * current plan through saveAsPlan.
 */
package com.evveNex;

import android.content.DialogInterface;

final class PingPlanConfirmListener implements DialogInterface.OnClickListener
{
	final menuPlanPingTest pingTest;
	PingPlanConfirmListener(menuPlanPingTest pingTest) {
		super();
		this.pingTest = pingTest;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		pingTest.saveAsPlan();
	}	
}
