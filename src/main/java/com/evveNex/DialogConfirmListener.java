/*
 * On any dialog button, sends message what 1 with arg1 and arg2 of -1 to the data pool's main
 * handler; which button was pressed is ignored.
 */
package com.evveNex;

import android.content.DialogInterface;

final class DialogConfirmListener implements android.content.DialogInterface.OnClickListener{
	
	final callTestVoiceAct activity;
	DialogConfirmListener(callTestVoiceAct paramAnonymous)	
	{
		activity = paramAnonymous;
	}
	
	@Override
	public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
	{
		activity.dataPool.getMainHandler().obtainMessage(1, -1, -1).sendToTarget();
	}
}
