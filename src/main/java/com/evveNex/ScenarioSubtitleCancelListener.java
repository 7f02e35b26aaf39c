/*
 * Cancel handler for the sub-file name prompt. It still stores the typed text as the dataPool
 * sub-file name, sets sub-file mode 0 and calls resetMultiPlan; unlike the OK handler it sets no
 * temp-file name and ignores planModified.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class ScenarioSubtitleCancelListener implements DialogInterface.OnClickListener
{
	private final View view;
	final ScenarioButtonClickListener owner;
	ScenarioSubtitleCancelListener(ScenarioButtonClickListener onwer, View view) 
	{
		super();
		this.owner = onwer;
		this.view = view;
	}
	public final void onClick(DialogInterface dialog, int which) {
		EditText inputEdit = (EditText) view.findViewById(R.id.input_edit);
        String str = inputEdit.getText().toString();
        this.owner.scenario.dataPool.setSubFileName(str);
        this.owner.scenario.dataPool.setSubFileMode(0);
        this.owner.scenario.resetMultiPlan();
	}
}
