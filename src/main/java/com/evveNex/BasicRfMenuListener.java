package com.evveNex;

import android.content.DialogInterface;

final class BasicRfMenuListener implements DialogInterface.OnClickListener
{
	final evveNex owner;
	
	BasicRfMenuListener(evveNex owner) 
	{
		this.owner = owner;
	}
	
	/**
	 * The picked item index goes to onOptionSelected before the dialog closes.
	 */
	public final void onClick(DialogInterface dialog, int item) {

		owner.onOptionSelected(item);

		dialog.dismiss();
	}

}
