/*
 * On OK, compares each LTE legend entry with the host's stored option flag (B to F for entries 0
 * to 4). It calls bsdataDisplay for every entry whose state differs and whose layer has data in
 * the pool. The layer index equals the entry index.
 */
package com.evveNex;

import android.content.DialogInterface;

// LTE Ok Listener Implementation
final class MapLteOkListener implements DialogInterface.OnClickListener 
{
	final MapButtonClickListener host;
	
	MapLteOkListener(MapButtonClickListener activity)
	{
		this.host = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		// The loop runs over the array's length, but only indices 0 to 4 have cases; any further
		// entry falls to default and does nothing.
		for(int i = 0; i < host.host.legendFlags4.length; i++) 
  		{
	  		switch (i)
	  		{
	  		case 0:
	      		// The two and-terms joined by or form an exclusive or that holds only when flag
	      		// and checkbox differ. For example, with optionFlagB true and entry 0 now
	      		// unchecked, bsdataDisplay(0) is called if the pool has layer 0. Entries left as
	      		// they were are skipped.
	      		if((host.host.optionFlagB == true && host.host.legendFlags4[i] == false ||
	      			host.host.optionFlagB == false && host.host.legendFlags4[i] == true) &&
	      			host.host.dataPool.hasLayerData(i) == true)
	          	{  
	      			viewMapGoogleAct.bsdataDisplay(i);
	      		} 
	      		break;
	  		case 1:
	      		if((host.host.optionFlagC == true && host.host.legendFlags4[i] == false ||
	      			host.host.optionFlagC == false && host.host.legendFlags4[i] == true) &&
	      			host.host.dataPool.hasLayerData(i) == true)
	          	{  
	      			viewMapGoogleAct.bsdataDisplay(i);
	      		} 
	      		break;
	  		case 2:
	      		if((host.host.optionFlagD == true && host.host.legendFlags4[i] == false ||
	      			host.host.optionFlagD == false && host.host.legendFlags4[i] == true) &&
	      			host.host.dataPool.hasLayerData(i) == true)
	          	{  
	      			viewMapGoogleAct.bsdataDisplay(i);
	      		} 
	      		break;
	  		case 3:
	      		if((host.host.optionFlagE == true && host.host.legendFlags4[i] == false ||
	      			host.host.optionFlagE == false && host.host.legendFlags4[i] == true) &&
	      			host.host.dataPool.hasLayerData(i) == true)
	          	{  
	      			viewMapGoogleAct.bsdataDisplay(i);
	      		} 
	      		break;
	  		case 4:
	      		if((host.host.optionFlagF == true && host.host.legendFlags4[i] == false ||
	      			host.host.optionFlagF == false && host.host.legendFlags4[i] == true) &&
	      			host.host.dataPool.hasLayerData(i) == true)
	          	{  
	      			viewMapGoogleAct.bsdataDisplay(i);
	      		} 
	      		break;
	  		default:
	  			break;
	      	}
	     }
	}
}
