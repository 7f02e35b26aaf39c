/*
 * Dialog click handler with an empty body; it only stores the PingPlanButtonListener passed to its
 * constructor.
 */
package com.evveNex;

import android.content.DialogInterface;

final class EmptyOwnerDialogListener implements DialogInterface.OnClickListener
{
	final PingPlanButtonListener owner;
	EmptyOwnerDialogListener(PingPlanButtonListener onwer) {
		super();
		this.owner = onwer;
	}
	public final void onClick(DialogInterface dialog, int which) {
	}
}
