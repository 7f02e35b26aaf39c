/*
 * Dialog click handler with an empty body, for a ResultPlan dialog button that needs no action of
 * its own.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ResultPlanNoopListener implements
		DialogInterface.OnClickListener {
	final ResultPlan owner;
	ResultPlanNoopListener(ResultPlan owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
