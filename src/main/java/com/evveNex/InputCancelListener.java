/*
 * Cancel button of the name dialog built by InputDialogListener. Even on cancel, the typed name is
 * stored in the data pool with save mode 0, and resetCallData runs on the activity.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class InputCancelListener implements
		android.content.DialogInterface.OnClickListener {

	InputCancelListener(InputDialogListener i, View v) {
		mX = i;
		mV = v;
		}
	@Override
	public final void onClick(DialogInterface dialoginterface,int i)
	{
		String s = ((EditText)mV.findViewById(R.id.input_edit)).getText().toString();
		mX.activity.dataPool.setName(s);
		mX.activity.dataPool.setSaveMode(0);
		mX.activity.resetCallData();
	}
	final InputDialogListener mX;
	private final View mV;
}
