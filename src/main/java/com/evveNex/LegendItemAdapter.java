/*
 * Builds each legend row of the list. It inflates list_item_layout, then fills the row's name text
 * and icon image from the item map at that position.
 */
package com.evveNex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

final class LegendItemAdapter extends SimpleAdapter
{

	final menuLegendSetup activity;

	public LegendItemAdapter(menuLegendSetup menulegendsetup, Context context, List list, String as[], int ai[])
	{
		super(context, list, R.layout.list_item_layout, as, ai);
		activity = menulegendsetup;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		View view1;
		// A recycled row is reused as it is, and only a null convertView inflates a new row.
		// Either way, both fields are rewritten below.
		if(view == null)
		{
			view1 = activity.getLayoutInflater().inflate(R.layout.list_item_layout, null);
		} else
		{
			view1 = view;
		}
		// Each item must be a HashMap whose "Name" holds a String and whose "Icon" holds an
		// Integer drawable id. Any other type makes the casts throw.
		HashMap hashmap = (HashMap)getItem(i);
		((TextView)view1.findViewById(R.id.tv_name)).setText((String)hashmap.get("Name"));
		((ImageView)view1.findViewById(R.id.iv_icon)).setImageResource(((Integer)hashmap.get("Icon")).intValue());
		return view1;
	}
}
