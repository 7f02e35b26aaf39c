/*
 * Places a repeater choice after the legendFlags1 and legendFlags2 entries, draws that layer and
 * closes the dialog; with lengths 5 and 5, item 2 gives layer 12.
 */
package com.evveNex;

import android.content.DialogInterface;

// Repeater Choice Listener
final class MapRepeaterChoiceListener implements DialogInterface.OnClickListener 
{
	final MapButtonClickListener host;
	
	MapRepeaterChoiceListener(MapButtonClickListener activity)
	{
		this.host = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		int nIndex = host.host.legendFlags1.length + host.host.legendFlags2.length + which;
  		viewMapGoogleAct.bsdataDisplay(nIndex);
  		dialog.dismiss();
	}
}
