package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

final class SendNegativeMessageListener implements DialogInterface.OnClickListener
{
	final evveNex owner;
	
	SendNegativeMessageListener(evveNex owner) 
	{
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		// Sends what 1 with arg1 and arg2 both -1 to tabUpdateHandler, whichever button was pressed.
		Message m = owner.tabUpdateHandler.obtainMessage(1, -1, -1);
		m.sendToTarget();  
		
	}
}
