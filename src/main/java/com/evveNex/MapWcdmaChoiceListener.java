/*
 * Records each WCDMA legend toggle and rejects a check whose layer has no data in the pool,
 * unchecking the item, clearing the flag and showing the host's no-data dialog.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

// Wcdma Choice Listener Implementation
final class MapWcdmaChoiceListener implements DialogInterface.OnMultiChoiceClickListener
{
	final MapButtonClickListener host;
	
	MapWcdmaChoiceListener(MapButtonClickListener activity)
	{
		this.host = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
								   int which, boolean isChecked) 
	{
		// current checked item is changed.!
  		host.host.legendFlags5[which] = isChecked;
  		// The layer is looked up at legendFlags1.length + which; if that length is 5, item 0
  		// checks layer 5 and item 4 checks layer 9.
  		if(host.host.dataPool.hasLayerData(host.host.legendFlags1.length+which) == false && 
  			host.host.legendFlags5[which] == true)
  		{
  			ListView lv = ((AlertDialog)dialog).getListView();
  			lv.setItemChecked(which, false);
  			host.host.legendFlags5[which] = false;
  			host.host.showNoDataDialog();
  		}
	}
}
