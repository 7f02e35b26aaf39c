/*
 * Any button of the dialog sends message what 1, with both arguments -1, to the application's main
 * handler; which button was pressed is ignored.
 */
package com.evveNex;

import android.content.DialogInterface;

final class PlanSetupDialogListener implements DialogInterface.OnClickListener {
    final menuCallPlanSetup planSetup;
    PlanSetupDialogListener(menuCallPlanSetup pS){
        planSetup = pS;
    }
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		planSetup.app.getMainHandler().obtainMessage(1, -1, -1).sendToTarget();  
	}
}
