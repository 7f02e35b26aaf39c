/*
 * Cancel button of the voice plan's name dialog from PlanMenuClickListener2. It still stores the
 * typed name in the data pool with save mode 0 and calls resetPlanData on the activity.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class PlanInputCancelListener implements
android.content.DialogInterface.OnClickListener {

	PlanInputCancelListener(PlanMenuClickListener2 pml, View v) {
		mX = pml;
		mV = v;
		}
	@Override
	public final void onClick(DialogInterface dialoginterface,int i)
	{
		String s = ((EditText)mV.findViewById(R.id.input_edit)).getText().toString();
		mX.activity.dataPool.setName(s);
		mX.activity.dataPool.setSaveMode(0);
		mX.activity.resetPlanData();
	}
	final PlanMenuClickListener2 mX;
	private final View mV;
}
