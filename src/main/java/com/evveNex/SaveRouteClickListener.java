/*
 * Save button of the save-route dialog. It reads the EditText only when pressed, so any edits to
 * the date-seeded default count, and passes the text unchanged to the route view's saveRoute.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.widget.EditText;

final class SaveRouteClickListener implements DialogInterface.OnClickListener {
	final MapMenuSelectListener owner;
	private final EditText editText;
	
	SaveRouteClickListener(MapMenuSelectListener owner, EditText editText) {
		this.owner = owner;
		this.editText = editText;	
	}
	@Override
	public final void onClick(DialogInterface d, int index) {
		owner.activity.routeView.saveRoute(editText.getText().toString());
	}
}
