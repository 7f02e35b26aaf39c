package com.evveNex;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener 
{
	final evveNex owner;
	
	ItemClickListener(evveNex owner) 
	{
		this.owner = owner;
	}
	
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {

		// Passes the row id, not the position, narrowed to int.
		owner.selectOption((int)id);	
	}
	
}
