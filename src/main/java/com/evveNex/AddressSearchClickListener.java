/*
 * Click handler that reads the activity's address field, asks the activity to search that text,
 * and shows the results in a dialog to pick from. Input of one character or less only shows a
 * prompt.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.view.View;

final class AddressSearchClickListener implements android.view.View.OnClickListener
{
	final DrawMapActivity activity;

	AddressSearchClickListener(DrawMapActivity drawMapActivity)
	{
		activity = drawMapActivity;
	}

	public final void onClick(View view)
	{
		String address = activity.addressSearchInput.getText().toString();
		if (address.length() > 1)
		{
			String[] results = activity.searchAddress(address);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Select to address");
			// A choice from the list is handled by a PresetSelectListener that receives this
			// listener.
			builder.setItems(results, new PresetSelectListener(this));
			builder.create().show();
			return;
		} else
		{
			activity.showMessage("Input to searching address!");
			return;
		}
	}
}
