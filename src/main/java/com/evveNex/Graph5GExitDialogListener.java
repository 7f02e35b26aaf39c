package com.evveNex;

import android.content.DialogInterface;

// Confirm Listener
final class Graph5GExitDialogListener implements DialogInterface.OnClickListener 
{  
	final viewGraphAct_5G host;
	
	Graph5GExitDialogListener(viewGraphAct_5G activity)
	{
		this.host = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
	    // Sends what=1 with args -1, -1, whereas GraphExitDialogListener passes arg1 as 1.
	    host.dataPool.getMessageHandler().obtainMessage(1, -1, -1).sendToTarget();
	}
}
