/*
 * Sends message 1 with arguments -1 and -1 to the data pool's message handler when the dialog
 * button is pressed.
 */
package com.evveNex;

import android.content.DialogInterface;

// Confirm Listener Implementation
final class MapConfirmListener implements DialogInterface.OnClickListener
{
	final viewMapGoogleAct host;
	
	MapConfirmListener(viewMapGoogleAct activity)
	{
		this.host = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
		host.dataPool.getMessageHandler().obtainMessage(1, -1, -1).sendToTarget();
	}
	
}
