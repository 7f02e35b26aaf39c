/*
 * Load button of the map picker: passes the activity's selectedFile, preset to the first entry and
 * updated on each pick, to the route view's loadMap.
 */
package com.evveNex;

import android.content.DialogInterface;

final class LoadMapClickListener implements DialogInterface.OnClickListener {
	final MapMenuSelectListener owner;

	LoadMapClickListener(MapMenuSelectListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface d, int index) {
		owner.activity.routeView.loadMap(owner.activity.selectedFile);
	}
}
