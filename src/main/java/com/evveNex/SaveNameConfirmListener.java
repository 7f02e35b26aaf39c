/*
 * OK in the file-name dialog: reads the plan name and plan count fields and, unless the activity
 * is marked paused, either starts a test with file saving on or, when one is already running,
 * stops it and drops the call.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class SaveNameConfirmListener implements DialogInterface.OnClickListener {
	final SaveNameDialogListener owner;
	private final View inputView;
	
	SaveNameConfirmListener(SaveNameDialogListener listener, View inputView)
	{
		owner = listener;
		this.inputView = inputView;		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {	
		EditText popupEdit = (EditText)inputView.findViewById(R.id.input_edit);
		String mPlanName = popupEdit.getText().toString();			
		
		EditText popupEdit2 = (EditText)inputView.findViewById(R.id.input_edit2);
		String mPlanCount = popupEdit2.getText().toString();
		
		// isPaused is set to true after a start, so a later OK press does nothing until something
		// clears it.
		if (!owner.planTest.isPaused) {
			if ( owner.planTest.dataPool.getTestState() == 0 ) {
				owner.planTest.dataPool.setFileName(mPlanName);
				// The count is passed on as the raw text from input_edit2, without being parsed.
				owner.planTest.dataPool.setPlanCount(mPlanCount);
				owner.planTest.dataPool.setFileSaveMode(1);
				owner.planTest.dataPool.setStartFlag(1);
				owner.planTest.dataPool.setRunFlag(1);
				owner.planTest.startCall();
				owner.planTest.isPaused = true;
			} else if ( owner.planTest.dataPool.getTestState() == 1 ) {
				owner.planTest.dataPool.setCommandFlag(1);
				owner.planTest.dataPool.setCommand(globalDataPool.getStopCommand());
				
				// 멈추면 통화도 Drop이 되도록 함.						
				owner.planTest.dataPool.stopCall();
				owner.planTest.dataPool.dropCall();
			}
		}
	}
}
