/*
 * Lets the user pick a colour for legend slot 3. It stores the tapped image in the activity, then
 * opens a colour list whose choice goes to ColorSlot3SelectListener.
 */
package com.evveNex;

import android.view.View;
import android.widget.ImageView;

final class ColorSlot3ClickListener
	implements android.view.View.OnClickListener
{

	final menuLegendSetup activity;

	ColorSlot3ClickListener(menuLegendSetup menulegendsetup)
	{
		activity = menulegendsetup;
	}

	public final void onClick(View view)
	{
		// This must run before the dialog opens, because the select listener repaints whichever
		// view activity.imageView holds when the choice arrives.
		activity.imageView = (ImageView)view;
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
		builder.setTitle("Pick a color");
		builder.setAdapter(activity.listAdapter, new ColorSlot3SelectListener(this));
		builder.create().show();
	}
}
