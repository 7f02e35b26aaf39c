/*
 * OK button of the voice plan's name dialog from PlanMenuClickListener2. It stores the name and
 * description in the data pool with save mode 1, plan type 0 and flag 1, which is where it differs
 * from the VOD dialog's plan type 3, and then resets plan data.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class PlanInputOkListener implements
		android.content.DialogInterface.OnClickListener {

	PlanInputOkListener(PlanMenuClickListener2 pml, View v) {
		mX = pml;
		mV = v;
		}

	    @Override
	    public final void onClick(DialogInterface dialog, int which) {
	    	String input_tex = ((EditText)mV.findViewById(R.id.input_edit)).getText().toString();
	          String input_text = ((EditText)mV.findViewById(R.id.input_edit2)).getText().toString();
	          
	                  // paused guards the save: the first press sets it to true, and while it
	                  // stays true later presses change nothing.
	                  if (!mX.activity.paused) {
	                      mX.activity.dataPool.setName(input_tex);
	                      mX.activity.dataPool.setDescription(input_text);
	                      mX.activity.dataPool.setSaveMode(1);
	                      mX.activity.dataPool.setPlanType(0);
	                      mX.activity.dataPool.setFlag(1);
	                      mX.activity.resetPlanData();
	                      mX.activity.paused = true;
	                  }
	      }

	    private final View mV;

	    final PlanMenuClickListener2 mX;
	}
