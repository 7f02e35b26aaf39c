/*
 * Dialog button handler that waits 500 ms on the calling thread and then finishes the owning
 * ResultPlan activity.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.SystemClock;

final class ResultPlanExitListener implements
		DialogInterface.OnClickListener {
	final ResultPlan owner;
	ResultPlanExitListener(ResultPlan owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		SystemClock.sleep(500);
		owner.finish();
	}
}
