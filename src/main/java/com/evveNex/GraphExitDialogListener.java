/*
 * Confirm listener for viewGraphAct: any button sends message what 1, arg1 1 and arg2 -1 to the
 * data pool's message handler.
 */
package com.evveNex;

import android.content.DialogInterface;

// Confirm Listener
final class GraphExitDialogListener implements DialogInterface.OnClickListener 
{  
	final viewGraphAct host;
	
	GraphExitDialogListener(viewGraphAct activity)
	{
		this.host = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
	    host.dataPool.getMessageHandler().obtainMessage(1, 1, -1).sendToTarget();
	}
}
