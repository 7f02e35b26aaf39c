/*
 * Reads two names from the dialog's two edit fields. Only while the owning menu's isPaused flag is
 * false, it stores them in dataPool as the sub-file and temp-file names, sets sub-file mode 1, run
 * state 0 and overlay 1, and then resets the plan.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class PlanNameConfirmListener implements DialogInterface.OnClickListener
{
	private final View view;
	final PingPlanButtonListener owner;
	PlanNameConfirmListener(PingPlanButtonListener onwer, View view)
	{
		super();
		this.owner = onwer;
		this.view = view;
	}
	public final void onClick(DialogInterface dialog, int which) {
			EditText strPlanName = (EditText) view.findViewById(R.id.input_edit);
			String planName = strPlanName.getText().toString();
		    
		    EditText strPlanName2 = (EditText) view.findViewById(R.id.input_edit2);
		    String planName2 = strPlanName2.getText().toString();
		    
		    if(!this.owner.menu.isPaused) {
		        this.owner.menu.dataPool.setSubFileName(planName);
		        this.owner.menu.dataPool.setTempFileName(planName2);
		        this.owner.menu.dataPool.setSubFileMode(1);
		        
				this.owner.menu.dataPool.setRunState(0);
		        this.owner.menu.dataPool.setOverlay(1);
		        this.owner.menu.resetPlan();
		        // Setting isPaused makes any later confirmation skip the whole block while the
		        // flag stays true.
		        this.owner.menu.isPaused = true;
		    }
	}
}
