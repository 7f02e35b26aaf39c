/*
 * Dialog button listener that sends message 1, with both args set to -1, to the data pool's
 * message handler.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MapSetupOkListener implements DialogInterface.OnClickListener
{
	final viewMapSetup					setup;
	
	MapSetupOkListener( viewMapSetup setup)
	{
		this.setup = setup;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{
	setup.dataPool.getMessageHandler().obtainMessage(1, -1, -1).sendToTarget();
	}
}
