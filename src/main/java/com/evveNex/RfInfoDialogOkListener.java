/*
 * Dialog button listener for the RF info screen: a click sends message 1, with both args set to
 * -1, to the pool's message handler.
 */
package com.evveNex;

import android.content.DialogInterface;

final class RfInfoDialogOkListener implements DialogInterface.OnClickListener
{
	final viewRfInfoAct					activity;
	
	RfInfoDialogOkListener( viewRfInfoAct activity)
	{
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{
	activity.dataPool.getMessageHandler().obtainMessage(1, -1, -1).sendToTarget();
	}
}
