/*
 * Starts a voice test from the name dialog without saving to file: it sets the start and run
 * flags, stores the typed file name with save mode 0, clears the per-slot statistics, and then
 * signals the activity's message handler after a delay.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

final class VoiceTestStartListener implements DialogInterface.OnClickListener {
	final InputDialogClickListener host;
	private final View inputView;
	
	VoiceTestStartListener(InputDialogClickListener host, View inputView)
	{
		this.host = host;
		this.inputView = inputView;		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		String strTempFileName;
		Log.i("Tel", "Voice Call Start Cancel >>>");

		EditText popupEdit = (EditText)inputView.findViewById(R.id.input_edit);
		strTempFileName = popupEdit.getText().toString();
		host.drawActivity.dataPool.setStartFlag(1);
		host.drawActivity.dataPool.setRunFlag(1);
		Log.i("Tel", "2...File Name="+strTempFileName);
		host.drawActivity.dataPool.setFileName(strTempFileName);

		host.drawActivity.dataPool.setFileSaveMode(0);
		
		// Five slots, indices 0 to 4, are reset: the attempt, success, fail and drop counts, the
		// start, end and elapsed times, and the result message, so no earlier results carry into
		// this run.
		for (int i=0; i < 5; i++) {
			host.drawActivity.dataPool.setAttemptCount(i, 0);
			host.drawActivity.dataPool.setSuccessCount(i, 0);
			host.drawActivity.dataPool.setFailCount(i, 0);
			host.drawActivity.dataPool.setDropCount(i, 0);		
			host.drawActivity.dataPool.setStartTime(i, 0L);
			host.drawActivity.dataPool.setEndTime(i, 0L);
			host.drawActivity.dataPool.setElapsedTime(i, 0L);
			host.drawActivity.dataPool.setResultMessage(i, "");	
		}
		// Records the current test mode as the last one used.
		host.drawActivity.dataPool.setLastTestMode(host.drawActivity.dataPool.getTestMode());
		Message refMsg = host.drawActivity.messageHandler.obtainMessage();
		// The message goes out 2500 ms later, i.e. 2.5 seconds, with what 0, because
		// obtainMessage() sets no fields.
		host.drawActivity.messageHandler.sendMessageDelayed(refMsg, 2500);
	}
}
