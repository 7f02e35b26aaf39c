/*
 * Records each LTE legend toggle at the item's own index, but refuses a check for a layer the data
 * pool has no data for: it unchecks the list item, clears the flag and shows the host's no-data
 * dialog.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

// LTE Choice Listener Implementation
final class MapLteChoiceListener implements DialogInterface.OnMultiChoiceClickListener 
{
	final MapButtonClickListener host;
	
	MapLteChoiceListener(MapButtonClickListener activity)
	{
		this.host = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
								   int which, boolean isChecked) 
	{
		host.host.legendFlags4[which] = isChecked;
  		if(host.host.dataPool.hasLayerData(which) == false && 
  			host.host.legendFlags4[which] == true)
  		{
  			ListView lv = ((AlertDialog)dialog).getListView();
  			lv.setItemChecked(which, false);
  			host.host.legendFlags4[which] = false;
  			host.host.showNoDataDialog();
  		}
	}
}
