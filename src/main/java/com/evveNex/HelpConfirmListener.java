package com.evveNex;

import android.content.DialogInterface;

final class HelpConfirmListener implements DialogInterface.OnClickListener 
{ 
	final evveNex owner;
	
	HelpConfirmListener(evveNex owner) 
	{
		this.owner = owner;
	}
	public final void onClick(DialogInterface dialog, int id) 
	{
		// Only BUTTON1 resets state; other buttons leave everything unchanged.
		if (id == DialogInterface.BUTTON1)
		{
			owner.resetState();
		}

	} 

}
