package com.evveNex;

import android.content.DialogInterface;

// Dialog Ignore Listener Implementation
final class MapDialogIgnoreListener implements DialogInterface.OnClickListener
{
	final viewMapGoogleAct host;
	
	MapDialogIgnoreListener(viewMapGoogleAct activity)
	{
		this.host = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Moves to the site information: Map Setup (tab 44), whose Load fills the site lists.
		host.dataPool.setRefreshFlag(1);
		host.dataPool.setNextMode(44);
	}
}
