package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

final class InputCancelListener2 implements DialogInterface.OnClickListener
{	
	
	final InputDialogListener2 owner;
	InputCancelListener2 (InputDialogListener2 owner) 
	{
			this.owner = owner;
	}
	
	/**
	 * Cancel only logs; no dataPool flag changes and no call starts.
	 */
	public final void onClick(DialogInterface dialog, int which) 
	{
		Log.i("Tel", "Voice Call Start Cancel >>>");
	}
}
