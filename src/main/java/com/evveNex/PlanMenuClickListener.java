/*
 * Handles the open and save-as buttons of the legend setup screen. Open lists files from
 * storagePath plus /SPOT-WiFi/Legends into parallel name and path arrays, then shows a
 * single-choice dialog. That dialog's selection, Delete and OK listeners all act on the row stored
 * in lastPlan. Save As shows a text input dialog whose OK goes to PlanSaveConfirmListener.
 */
package com.evveNex;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

final class PlanMenuClickListener
	implements android.view.View.OnClickListener
{

	final menuLegendSetup activity;

	PlanMenuClickListener(menuLegendSetup menulegendsetup)
	{
		activity = menulegendsetup;
	}

	public final void onClick(View view)
	{
		switch(view.getId())
		{
		case R.id.btn_planOpen:
		{
			String s = (new StringBuilder(String.valueOf(activity.storagePath))).append("/SPOT-WiFi/Legends").toString();
			File file;
			try
			{
				file = new File(s);
			}
			catch(Exception exception)
			{
				Log.i("Tel", exception.getMessage());
				file = null;
			}
			// A missing path, or a path that is a plain file, ends with a toast and leaves the
			// activity's file arrays untouched.
			if(!file.exists() || !file.isDirectory())
			{
				Toast.makeText(activity, "Saved plan is not found.", 0).show();
				return;
			}
			// fileNames holds each bare file name and fileLabels the full path, at the same index
			// as fileList, so one lastPlan index picks both.
			activity.fileList = file.listFiles();
			activity.fileNames = new String[activity.fileList.length];
			activity.fileLabels = new String[activity.fileList.length];
			for(int i = 0; i < activity.fileList.length; i++)
			{
				activity.fileNames[i] = activity.fileList[i].getName();
				activity.fileLabels[i] = activity.fileList[i].getPath();
			}

			// An empty directory gets the same toast as a missing one. Otherwise the dialog
			// preselects lastPlan: Delete is the positive button, OK (open) the neutral one, and
			// Cancel only dismisses.
			if(activity.fileList.length == 0)
			{
				Toast.makeText(activity, "Saved plan is not found.", 0).show();
				return;
			}
			(new android.app.AlertDialog.Builder(activity)).setTitle("File List").setIcon(R.drawable.setup).setSingleChoiceItems(activity.fileNames, activity.lastPlan, new PlanSelectionListener(this)).setPositiveButton("Delete", new PlanDeleteListener(this)).setNeutralButton("OK", new PlanOpenListener(this)).setNegativeButton("Cancel", null).show();
			return;
		}

		case R.id.btn_planSaveAs:
		{
			// The input field is prefilled with LegendSetting, and the save listener adds .txt to
			// whatever the user leaves there.
			LayoutInflater layoutinflater = (LayoutInflater)activity.getApplicationContext().getSystemService("layout_inflater");
			View view1 = layoutinflater.inflate(R.layout.child_stringinput_dialog, null);
			((EditText)view1.findViewById(R.id.input_edit)).setText("LegendSetting");
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
			builder.setTitle("Save As");
			builder.setView(view1);
			builder.setPositiveButton("OK", new PlanSaveConfirmListener(this, view1));
			builder.setNegativeButton("Cancel", new NoOpCancelListener(this));
			builder.create().show();
			return;
		}

		default:
			return;
		}
	}
}
