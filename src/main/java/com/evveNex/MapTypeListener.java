/*
 * Dialog listener for the map type choice. It records the picked index in the activity's
 * menuState. For choices 0 to 2 it stores that index as the kind option, sets the refresh flag and
 * returns to the default tab.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MapTypeListener implements DialogInterface.OnClickListener 
{
	final evveNex owner;
	
	MapTypeListener(evveNex owner) 
	{
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		owner.menuState = which;
		// Each choice (Outdoor, Inbuilding, Subway) sets the map type and goes on to plan main.
		switch(owner.menuState)
		{							    			  
			case 0:
				
				owner.dataPool.setKindOption(0);	
			
				owner.dataPool.setRefreshFlag(1);
				owner.dataPool.setTabIndex(globalDataPool.getDefaultTab());
				break;
				
			case 1:
				
				owner.dataPool.setKindOption(1);	
				
				owner.dataPool.setRefreshFlag(1);
				owner.dataPool.setTabIndex(globalDataPool.getDefaultTab());
				break;
			case 2:
				owner.dataPool.setKindOption(2);
				owner.dataPool.setRefreshFlag(1);
				owner.dataPool.setTabIndex(globalDataPool.getDefaultTab());
				break;
			// Any other index still stays in menuState, and the dialog still closes.
			default:
				break;
		}
		dialog.dismiss();
	}
}
