/*
 * Dialog click listener that only writes a log line under tag "Tel"; no state changes, whichever
 * button.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

final class InputCancelListener2 implements DialogInterface.OnClickListener
{	
	
	final InputListener owner;
	InputCancelListener2 (InputListener owner) 
	{
			this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		Log.i("Tel", "Voice Call Start Cancel >>>");
	}
}
