/*
 * Dialog button listener that stops the setup screen's loading thread through its requestStop.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MapSetupCancelListener implements DialogInterface.OnClickListener
{
	final viewMapSetup					setup;
	
	MapSetupCancelListener( viewMapSetup setup)
	{
		this.setup = setup;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{
		setup.loadThread.requestStop();
	}
}
