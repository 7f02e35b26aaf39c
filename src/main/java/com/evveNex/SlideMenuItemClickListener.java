/*
 * Forwards a tapped slide-menu row to evveNex.onOptionSelected, using the row id, cast to int, not
 * its position.
 */
package com.evveNex;

import android.view.View;
import android.widget.AdapterView;

final class SlideMenuItemClickListener implements AdapterView.OnItemClickListener 
{
	final evveNex owner;
	
	SlideMenuItemClickListener(evveNex owner) 
	{
		this.owner = owner;
	}
	
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {

		owner.onOptionSelected((int)id);	
	}
	
}
