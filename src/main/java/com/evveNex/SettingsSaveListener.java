package com.evveNex;

import android.content.DialogInterface;

final class SettingsSaveListener implements android.content.DialogInterface.OnClickListener {

	final LoadRouteDataClickListener holder;
	
	SettingsSaveListener ( LoadRouteDataClickListener loadroutedata1 ) {
		holder=loadroutedata1;		
		
	}

	@Override
	public final void onClick  ( DialogInterface dialog, int which ) {
		
		// Loads the route named by SequenceChoiceListener. Confirming before any pick loads the
		// preselected first file.
		holder.activity.estimateView.loadRoute(holder.activity.networkName);
		
	}
}
