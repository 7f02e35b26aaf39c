package com.evveNex;

import android.content.DialogInterface;

final class OptionPick7Listener implements DialogInterface.OnClickListener
{
	final evveNex owner;
	
	OptionPick7Listener(evveNex owner) 
	{
		this.owner = owner;
	}
	
	/**
	 * The picked item index goes to selectOption before the dialog closes.
	 */
	public final void onClick(DialogInterface dialog, int item) {

		owner.selectOption(item);

		dialog.dismiss();
		
	}
}
