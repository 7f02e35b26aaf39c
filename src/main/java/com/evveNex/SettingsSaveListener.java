package com.evveNex;

import android.content.DialogInterface;

final class SettingsSaveListener implements android.content.DialogInterface.OnClickListener {

	final LoadRouteDataClickListener holder;
	
	SettingsSaveListener ( LoadRouteDataClickListener loadroutedata1 ) {
		holder=loadroutedata1;		
		
	}

	@Override
	public final void onClick  ( DialogInterface dialog, int which ) {
		
		// Applies the text stored by SequenceChoiceListener. Confirming before any pick passes
		// whatever selectedMenu already held.
		holder.activity.teamNames.select(holder.activity.selectedMenu);
		
	}
}
