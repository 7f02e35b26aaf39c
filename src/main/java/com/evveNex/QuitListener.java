package com.evveNex;

import android.content.DialogInterface;

final class QuitListener implements DialogInterface.OnClickListener 
{ 
	final evveNex owner;
	
	QuitListener(evveNex owner) 
	{
		this.owner = owner;
	}
	public final void onClick(DialogInterface dialog, int id) 
	{
		// Only BUTTON1 quits; other buttons leave everything unchanged.
		if (id == DialogInterface.BUTTON1)
		{
			owner.confirmGpsOff();
		}

	} 

}
