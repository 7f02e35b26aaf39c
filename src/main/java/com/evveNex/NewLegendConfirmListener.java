/*
 * Confirms the new-test input dialog. It reads a file name and a plan count from the dialog's two
 * text fields. It then writes them into the draw activity's data pool, sets the save mode and the
 * start and run flags to 1, and zeroes all five result slots. Last, it schedules a handler
 * message.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

final class NewLegendConfirmListener implements android.content.DialogInterface.OnClickListener
{

	final InputDialogClickListener holder;
	private final View dialogView;

	NewLegendConfirmListener(InputDialogClickListener inputdialogclicklistener, View view)
	{
		holder = inputdialogclicklistener;
		dialogView = view;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// Both inputs are passed on as raw strings, with no trimming or validation here, so an
		// empty field becomes an empty file name or plan count.
		String s = ((EditText)dialogView.findViewById(R.id.input_edit)).getText().toString();
		String s1 = ((EditText)dialogView.findViewById(R.id.input_edit2)).getText().toString();
		// Marks the draw activity running and resets its count before the test fields are rewritten.
		holder.drawActivity.isRunning = true;
		holder.drawActivity.count = 0;
		Log.i("Tel", (new StringBuilder("1...File Name=")).append(s).toString());
		holder.drawActivity.dataPool.setFileName(s);
		holder.drawActivity.dataPool.setPlanCount(s1);
		holder.drawActivity.dataPool.setFileSaveMode(1);
		holder.drawActivity.dataPool.setStartFlag(1);
		holder.drawActivity.dataPool.setRunFlag(1);
		// Clears all five result slots: counters, times and message all go to zero or empty.
		for(i = 0; i < 5; i++)
		{
			holder.drawActivity.dataPool.setAttemptCount(i, 0);
			holder.drawActivity.dataPool.setSuccessCount(i, 0);
			holder.drawActivity.dataPool.setFailCount(i, 0);
			holder.drawActivity.dataPool.setDropCount(i, 0);
			holder.drawActivity.dataPool.setStartTime(i, 0L);
			holder.drawActivity.dataPool.setEndTime(i, 0L);
			holder.drawActivity.dataPool.setElapsedTime(i, 0L);
			holder.drawActivity.dataPool.setResultMessage(i, "");
		}

		// The current test mode is copied into lastTestMode so that later code can compare against
		// the mode this run started with.
		holder.drawActivity.dataPool.setLastTestMode(holder.drawActivity.dataPool.getTestMode());
		// An empty message from obtainMessage goes to messageHandler after a 2500 ms delay, so the
		// handler runs after all the data pool fields above are set.
		Message message = holder.drawActivity.messageHandler.obtainMessage();
		holder.drawActivity.messageHandler.sendMessageDelayed(message, 2500L);
	}
}
