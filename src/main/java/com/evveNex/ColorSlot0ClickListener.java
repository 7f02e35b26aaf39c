/*
 * Lets the user pick a colour for legend slot 0. It records the tapped image in the activity, then
 * opens a colour list whose choice is handled by ColorSlot0SelectListener.
 */
package com.evveNex;

import android.view.View;
import android.widget.ImageView;

final class ColorSlot0ClickListener implements View.OnClickListener
{

	final menuLegendSetup activity;

	ColorSlot0ClickListener(menuLegendSetup menulegendsetup)
	{
		activity = menulegendsetup;
	}

	public final void onClick(View view)
	{
		// The tapped view is saved before the dialog opens, because the select listener repaints
		// whatever activity.imageView holds when a colour is chosen.
		activity.imageView = (ImageView)view;
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
		builder.setTitle("Pick a color");
		builder.setAdapter(activity.listAdapter, new ColorSlot0SelectListener(this));
		builder.create().show();
	}
}
