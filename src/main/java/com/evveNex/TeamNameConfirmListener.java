/*
 * Sends message 1 with arguments -1 and -1 to the handler from host.gData when the dialog button
 * is pressed.
 */
package com.evveNex;

import android.content.DialogInterface;

// Confirm Listener
final class TeamNameConfirmListener implements DialogInterface.OnClickListener 
{  
	final team_name_change host;
	
	TeamNameConfirmListener(team_name_change activity)
	{
		this.host = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
	    host.gData.getMessageHandler().obtainMessage(1, -1, -1).sendToTarget();
	}
}
