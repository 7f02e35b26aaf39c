/*
 * Load button of the route picker: passes the activity's selectedFile, preset to the first entry
 * and updated on each pick, to the route view's loadRoute.
 */
package com.evveNex;

import android.content.DialogInterface;

final class LoadRouteClickListener implements DialogInterface.OnClickListener {
	final MapMenuSelectListener owner;
	
	LoadRouteClickListener(MapMenuSelectListener owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface d, int index) {
		owner.activity.routeView.loadRoute(owner.activity.selectedFile);
	}
}
