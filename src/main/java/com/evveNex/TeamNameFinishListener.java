/*
 * Closes the host activity with finish() on click, whichever button was pressed and whatever the
 * dialog.
 */
package com.evveNex;

import android.content.DialogInterface;

// Finish Listener
final class TeamNameFinishListener implements DialogInterface.OnClickListener 
{  
	final team_name_change host;
	
	TeamNameFinishListener(team_name_change activity)
	{
		this.host = activity;
	}
		
	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
	    host.finish();
	}
}
