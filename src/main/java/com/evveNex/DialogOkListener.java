/*
 * Only for button -1, DialogInterface.BUTTON_POSITIVE, it stops the voice call and then posts a
 * back press through backKeyHandler one second later, so the stop runs first.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

final class DialogOkListener implements android.content.DialogInterface.OnClickListener {
	
	final callTestVoiceAct activity;
	DialogOkListener(callTestVoiceAct paramAnonymous)	
	{
		activity = paramAnonymous;
	}
	
	@Override
	public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) 
	{
		if (paramAnonymousInt == -1) 
		{
			activity.stopVoiceCall();
			Message localMessage = activity.backKeyHandler.obtainMessage();
			activity.backKeyHandler.sendMessageDelayed(localMessage, 1000L);
		}
	}
}
