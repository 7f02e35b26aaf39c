/*
 * Click handler with an empty body, so pressing the button changes no state; the stored host is
 * never read.
 */
package com.evveNex;

import android.content.DialogInterface;

// Dialog Dismiss Listener
final class MapDialogDismissListener implements DialogInterface.OnClickListener
{
	final viewMapGoogleAct host;
	
	MapDialogDismissListener(viewMapGoogleAct activity)
	{
		this.host = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)	// ..dialog ignore
	{
		return; 
	}
}
