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
		// Does nothing here; the dialog closes through its default button behaviour.
		return;	// ..ignore
	}
}
