/*
 * OK handler for the sub-file name prompt. It reads the sub-file and temp-file names from the two
 * fields. Only while planModified is false, it stores both in dataPool, selects sub-file mode 1
 * and calls resetMultiPlan.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

final class ScenarioSubtitleListener implements DialogInterface.OnClickListener
{
	private final View view;
	final ScenarioButtonClickListener owner;
	ScenarioSubtitleListener(ScenarioButtonClickListener onwer, View view)
	{
		super();
		this.owner = onwer;
		this.view = view;
	}
	public final void onClick(DialogInterface dialog, int which) {
	  		EditText inputEdit = (EditText) view.findViewById(R.id.input_edit);
	        String str = inputEdit.getText().toString();
	        Log.i("Tel", "subTitle strValue = " + str);

	        EditText inputEdit2 = (EditText) view.findViewById(R.id.input_edit2);
			String strTempName = inputEdit2.getText().toString();
			
	        if(!this.owner.scenario.planModified) {
	        	this.owner.scenario.dataPool.setSubFileName(str);
	        	this.owner.scenario.dataPool.setTempFileName(strTempName);
	            this.owner.scenario.dataPool.setSubFileMode(1);
	            this.owner.scenario.resetMultiPlan();
	            // Setting planModified makes any further OK click skip this block while the flag
	            // stays true.
	            this.owner.scenario.planModified = true;
	        }
	}
}
