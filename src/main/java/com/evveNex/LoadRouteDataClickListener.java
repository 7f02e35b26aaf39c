/*
 * Click handler that lists the files in the app's Map/Inbuilding/Routedata folder and offers them
 * in a single-choice dialog with Load and Cancel buttons. When the folder is missing or holds no
 * files, it shows a file-not-found alert instead. The first name is stored in activity.networkName
 * before the dialog opens, so networkName already matches the item preselected at index 0.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class LoadRouteDataClickListener implements View.OnClickListener
{
	final DrawEstimateActivity activity;

	LoadRouteDataClickListener(DrawEstimateActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		String routeDir = activity.dataPool.getAppRootPath() + "/Map/Inbuilding/Routedata";
		File[] files = new File(routeDir).listFiles();
		int fileCount = 0;
		List fileNames = new ArrayList();
		// listFiles() returns null when the directory is missing
		if (files != null)
		{
			for (File file : files)
			{
				fileNames.add(file.getName());
				fileCount++;
			}
		}
		// fileCount equals fileNames.size(), so zero covers both a missing directory and an empty
		// one.
		if(fileCount>0)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			builder.setTitle("Load Route Data..");
			// The names keep listFiles() order, which File does not sort.
			CharSequence[] items = (CharSequence[]) fileNames.toArray(new CharSequence[fileNames.size()]);
			activity.networkName = items[0].toString();
			builder.setSingleChoiceItems(items, 0,new SequenceChoiceListener(this, items))
					.setPositiveButton("Load", new SettingsSaveListener(this))
					.setNegativeButton("Cancel", new ClearDialogListener(this));
			builder.show();
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Route File check!!");
			builder.setMessage("File not found!!");
			builder.setPositiveButton("OK" , new ClearDialogNoopListener(this)).create().show();;
		}
	}
}
