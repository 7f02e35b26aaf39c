package com.evveNex;

import android.content.DialogInterface;

final class IdleLoggingCloseListener implements DialogInterface.OnClickListener 
{ 
	final evveNex owner;
	IdleLoggingCloseListener(evveNex owner) 
	{
		this.owner = owner;

	}
	public final void onClick(DialogInterface dialog, int id) 
	{
		// Only BUTTON1 stops idle logging; any other button does nothing.
		if (id == DialogInterface.BUTTON1)
		{
			evveNex.stopIdleLogging(owner);
		}

	} 

}
