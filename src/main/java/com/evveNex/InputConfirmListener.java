/*
 * Saves the dialog's two text fields and a set of flags into the dataPool reached through
 * owner.owner, then starts idle logging with that object.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class InputConfirmListener implements DialogInterface.OnClickListener
{
	final InputListener owner;
	private final View view;
	
	/**
	 * dialog_view must hold both R.id.input_edit and R.id.input_edit2, or findViewById returns
	 * null and onClick throws.
	 */
	InputConfirmListener(InputListener owner, View dialog_view) 
	{
			this.owner = owner;
			this.view = dialog_view;
	} 
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		// Read the entered strings.
		EditText inputEdit1 = (EditText)view.findViewById(R.id.input_edit);	
		EditText inputEdit2 = (EditText)view.findViewById(R.id.input_edit2);	
		String firstNumber = inputEdit1.getText().toString();
		// Text is passed on as typed, unchecked; an empty field gives an empty string.
		String secondNumber = inputEdit2.getText().toString();
		
		owner.owner.dataPool.setUpdateFlag(true);
		owner.owner.dataPool.setFirstInput(firstNumber);
		owner.owner.dataPool.setSecondInput(secondNumber);
		owner.owner.dataPool.setDataFlag(1);
		owner.owner.dataPool.setBtsKindFlag(1);
		owner.owner.dataPool.setConfirmFlag(1);
		
		// startIdleLogging runs last, after the inputs and all flags are already in dataPool.
		evveNex.startIdleLogging(owner.owner);
	}
}
