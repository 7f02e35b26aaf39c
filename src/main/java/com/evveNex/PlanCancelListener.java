/*
 * Cancel button of the Save As dialog from PlanMenuClickListener2; its click does nothing with the
 * dialog or the listener.
 */
package com.evveNex;

import android.content.DialogInterface;

final class PlanCancelListener implements
		android.content.DialogInterface.OnClickListener {

	final PlanMenuClickListener2 mX;

	PlanCancelListener(PlanMenuClickListener2 pml) {
		mX=pml;
		}
	@Override
	public final void onClick(DialogInterface dialoginterface,int i)
	{
		
	}
}
