/*
 * Stores the name typed in the dialog as the dataPool sub-file name, sets sub-file mode 0 and
 * resets the owning menu's plan; unlike PlanNameConfirmListener it checks no pause flag.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class PlanNameSaveListener implements DialogInterface.OnClickListener
{
	private final View view;
	final PingPlanButtonListener owner;
	PlanNameSaveListener(PingPlanButtonListener onwer, View view) 
	{
		super();
		this.owner = onwer;
		this.view = view;
	}
	public final void onClick(DialogInterface dialog, int which) {
		
			EditText strPlanName = (EditText) view.findViewById(R.id.input_edit);
		    this.owner.menu.dataPool.setSubFileName(strPlanName.getText().toString());
		    this.owner.menu.dataPool.setSubFileMode(0);
		    this.owner.menu.resetPlan();
	
	}
}
