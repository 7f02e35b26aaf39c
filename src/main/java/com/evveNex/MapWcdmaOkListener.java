/*
 * On OK, compares each WCDMA legend entry with the stored option flags G to K. For each entry
 * whose state differs and whose layer has data, it calls bsdataDisplay with layer number i + 5.
 */
package com.evveNex;

import android.content.DialogInterface;

// Wcdma Ok Listener Implementation
final class MapWcdmaOkListener implements DialogInterface.OnClickListener 
{
	final MapButtonClickListener host;
	
	MapWcdmaOkListener(MapButtonClickListener activity)
	{
		this.host = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{	
		for(int i = 0; i < host.host.legendFlags5.length; i++) 
  		{
  			// WCDMA layers are numbered from 5
  			int nIndex = i + 5;
	  		// Because the switch is on nIndex, cases 5 to 9 match entries 0 to 4; an entry from
	  		// index 5 up gives 10 or more and falls to default.
	  		switch (nIndex)
	  		{
	  		case 5:
    			// True only when the stored flag and the checkbox differ, e.g. optionFlagG false
    			// and entry 0 now checked. The data check is nested here, unlike the LTE
    			// listener's combined condition, and gives the same result.
    			if(host.host.optionFlagG == true && host.host.legendFlags5[i] == false ||
    				host.host.optionFlagG == false && host.host.legendFlags5[i] == true)
    			{
    				if(host.host.dataPool.hasLayerData(nIndex) == true)
    					viewMapGoogleAct.bsdataDisplay(nIndex);
	    		}
    			break;
	  		case 6:
    			if(host.host.optionFlagH == true && host.host.legendFlags5[i] == false ||
    				host.host.optionFlagH == false && host.host.legendFlags5[i] == true)
    			{
	      			if(host.host.dataPool.hasLayerData(nIndex) == true)
	      				viewMapGoogleAct.bsdataDisplay(nIndex);
	    		}
    			break;
	  		case 7:
    			if(host.host.optionFlagI == true && host.host.legendFlags5[i] == false ||
    				host.host.optionFlagI == false && host.host.legendFlags5[i] == true)
    			{
	      			if(host.host.dataPool.hasLayerData(nIndex) == true)
	      				viewMapGoogleAct.bsdataDisplay(nIndex);
	    		}
    			break;
	  		case 8:
    			if(host.host.optionFlagJ == true && host.host.legendFlags5[i] == false ||
    				host.host.optionFlagJ == false && host.host.legendFlags5[i] == true)
    			{
	      			if(host.host.dataPool.hasLayerData(nIndex) == true)
	      				viewMapGoogleAct.bsdataDisplay(nIndex);
	    		}
    			break;
	  		case 9:
    			if(host.host.optionFlagK == true && host.host.legendFlags5[i] == false ||
    				host.host.optionFlagK == false && host.host.legendFlags5[i] == true)
    			{
	      			if(host.host.dataPool.hasLayerData(nIndex) == true)
	      				viewMapGoogleAct.bsdataDisplay(nIndex);
	    		}
    			break;
	  		default:
	  			break;
	  		}
		}
	}
}
