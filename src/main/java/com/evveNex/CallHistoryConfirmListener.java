/*
 * Confirms a dialog by sending message 1, with both arguments -1, to the handler returned by the
 * host activity's cdp.
 */
package com.evveNex;

import android.content.DialogInterface;

// Confirm Listener
final class CallHistoryConfirmListener implements DialogInterface.OnClickListener
{  
	final viewCallHistoryInfoAct host;
	
	CallHistoryConfirmListener(viewCallHistoryInfoAct activity)
	{
		this.host = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
		host.cdp.getMessageHandler().obtainMessage(1, -1, -1).sendToTarget();
	}
}
