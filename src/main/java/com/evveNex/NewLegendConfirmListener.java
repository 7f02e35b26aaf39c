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
		String s = ((EditText)dialogView.findViewById(R.id.input_edit)).getText().toString();
		String s1 = ((EditText)dialogView.findViewById(R.id.input_edit2)).getText().toString();
		// Marks the draw activity busy and resets its timer before the plan fields are rewritten.
		holder.drawActivity.setBusy(true);
		holder.drawActivity.timer.reset();
		Log.i("Tel", (new StringBuilder("1...File Name=")).append(s).toString());
		holder.drawActivity.planData.setName(s);
		holder.drawActivity.planData.setTitle(s1);
		holder.drawActivity.planData.setLegendType(1);
		holder.drawActivity.planData.setUnit(1);
		holder.drawActivity.planData.setRange(1);
		// Clears all five legend rows: indexes, level, mode, counters and label all go to zero or
		// empty.
		for(i = 0; i < 5; i++)
		{
			holder.drawActivity.planData.setValueIndex(i, 0);
			holder.drawActivity.planData.setColorIndex(i, 0);
			holder.drawActivity.planData.setLevel(i, 0);
			holder.drawActivity.planData.setMode(i, 0);
			holder.drawActivity.planData.setStart(i, 0L);
			holder.drawActivity.planData.setEnd(i, 0L);
			holder.drawActivity.planData.setCount(i, 0L);
			holder.drawActivity.planData.setLabel(i, "");
		}

		holder.drawActivity.planData.setPlanIndex(holder.drawActivity.planData.getPlanIndex());
		Message message = holder.drawActivity.handler.obtainMessage();
		// The handler receives a blank message after 2.5 seconds.
		holder.drawActivity.handler.sendMessageDelayed(message, 2500L);
	}
}
