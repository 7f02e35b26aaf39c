/*
 * Cancel in the file-name dialog still starts the call: it copies the typed name into the data
 * pool, sets file save mode 0 and calls startCall.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

final class SaveNameCancelListener implements DialogInterface.OnClickListener {
	final SaveNameDialogListener owner;
	private final View inputView;
	
	SaveNameCancelListener(SaveNameDialogListener listener, View inputView)
	{
		owner = listener;
		this.inputView = inputView;		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String strTempFileName;
    	
		Log.i("Tel", "Voice Call Start Cancel >>>");
		EditText popupEdit = (EditText)inputView.findViewById(R.id.input_edit);
		strTempFileName = popupEdit.getText().toString();
		owner.planTest.dataPool.setFileName(strTempFileName);

		// Mode 0 here differs from the 1 set by SaveNameConfirmListener, and unlike that listener
		// this one sets no plan count and no start or run flags.
		owner.planTest.dataPool.setFileSaveMode(0);
	
		owner.planTest.startCall();
	}
}
