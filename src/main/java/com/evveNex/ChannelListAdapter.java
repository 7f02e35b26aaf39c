/*
 * List adapter for channel rows. It binds each ChannelItem's title, progress and value into an
 * inflated row view. It keeps each row's three widgets in arrays indexed by position, so other
 * code can reach them.
 */
package com.evveNex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

final class ChannelListAdapter extends BaseAdapter
{
	Context context;
	int layoutId;
	ArrayList items;
	/**
	 * The widget arrays have 14 slots, so getView() needs positions 0 to 13 and the list may hold
	 * no more than 14 items.
	 */
	TextView[] nameViews;
	ProgressBar[] progressBars;
	TextView[] numViews;

	ChannelListAdapter(Context context, ArrayList items)
	{
		nameViews = new TextView[14];
		progressBars = new ProgressBar[14];
		numViews = new TextView[14];
		this.context = context;
		layoutId = R.layout.wifi_channel_list_item_hd;
		this.items = items;
		// Every row gets a view at once, so the tables can colour rows the list has not laid out.
		for (int i = 0; i < items.size(); i++) getView(i, null, null);
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		return (long)i;
	}

	/**
	 * Each call records position i's widgets again, so a recycled view passed in is then reached
	 * through its new position.
	 */
	public final View getView(int i, View view, ViewGroup parent)
	{
		View itemView;

		if (view == null)
			itemView = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(layoutId, parent, false);
		else
			itemView = view;
		nameViews[i] = (TextView)itemView.findViewById(R.id.tv_channel_name);
		progressBars[i] = (ProgressBar)itemView.findViewById(R.id.pb_channel_num);
		numViews[i] = (TextView)itemView.findViewById(R.id.tv_channel_num);
		ChannelItem item = (ChannelItem)items.get(i);
		nameViews[i].setText(item.title);
		progressBars[i].setProgress(item.progress);
		numViews[i].setText(item.value);
		return itemView;
	}
}
