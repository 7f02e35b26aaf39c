/*
 * OK button of the name dialog built by InputDialogListener. It stores the name and description
 * fields in the data pool with save mode 1, plan type 3 and flag 1, and then resets call data on
 * the activity.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class InputOkListener implements DialogInterface.OnClickListener {
	InputOkListener(InputDialogListener i, View v) {
		mX = i;
		mV = v;
		}

	    @Override
	    public final void onClick(DialogInterface dialog, int which) {
	    	String input_tel = ((EditText)mV.findViewById(R.id.input_edit)).getText().toString();
	          String input_done = ((EditText)mV.findViewById(R.id.input_edit2)).getText().toString();
	          
	                  // needsRefresh guards the save: the first press sets it to true, and while
	                  // it stays true later presses change nothing.
	                  if (!mX.activity.needsRefresh) {
	                      mX.activity.dataPool.setName(input_tel);
	                      mX.activity.dataPool.setDescription(input_done);
	                      mX.activity.dataPool.setSaveMode(1);
	                      mX.activity.dataPool.setPlanType(3);
	                      mX.activity.dataPool.setFlag(1);
	                      mX.activity.resetCallData();
	                      mX.activity.needsRefresh = true;
	                  }
	      }

	    private final View mV;

	    final InputDialogListener mX;
	}
