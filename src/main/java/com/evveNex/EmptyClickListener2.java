/*
 * Dialog button handler that does nothing, so pressing the button only lets the dialog close on
 * its own.
 */
package com.evveNex;

import android.content.DialogInterface;

final class EmptyClickListener2 implements DialogInterface.OnClickListener {
	final PlanButtonListener owner;
	
	EmptyClickListener2(PlanButtonListener listener)
	{
		owner = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
