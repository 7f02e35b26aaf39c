package com.evveNex;

import android.content.DialogInterface;

final class ExitConfirmListener4 implements DialogInterface.OnClickListener 
{ 
	final evveNex owner;
	ExitConfirmListener4(evveNex owner) 
	{
		this.owner = owner;

	}
	public final void onClick(DialogInterface dialog, int id) 
	{
		// Only BUTTON1 resets calls; any other button does nothing.
		if (id == DialogInterface.BUTTON1)
		{
			owner.resetCalls();
		}

	} 

}
