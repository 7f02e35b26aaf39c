/*
 * Saves the current plan under a name typed in the Save As dialog. It adds .txt, refreshes the
 * list of names in the Legends directory, and either asks to overwrite an existing name or writes
 * the plan through the same two-pass sequence used by PlanReloadListener.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.io.File;

final class PlanSaveConfirmListener
	implements android.content.DialogInterface.OnClickListener
{

	final PlanMenuClickListener parent;
	private final View dialogView;

	PlanSaveConfirmListener(PlanMenuClickListener planmenuclicklistener, View view)
	{
		parent = planmenuclicklistener;
		dialogView = view;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		String s = ((EditText)dialogView.findViewById(R.id.input_edit)).getText().toString();
		// For example, LegendSetting becomes LegendSetting.txt, and an empty field becomes just
		// .txt.
		s = (new StringBuilder(String.valueOf(s))).append(".txt").toString();
		String dirPath = (new StringBuilder(String.valueOf(parent.activity.storagePath))).append("/SPOT-WiFi/Legends").toString();
		File dir;
		try
		{
			dir = new File(dirPath);
		}
		catch(Exception exception)
		{
			Log.i("Tel", (new StringBuilder("myDir = new File(strFileName) Exp Err...")).append(exception.getMessage()).toString());
			dir = null;
		}
		// fileNames is rebuilt so the duplicate check below sees the directory as it is now. If
		// the directory is missing, the previous fileNames stay, and fileLabels is not refreshed
		// here.
		if(dir.exists() && dir.isDirectory())
		{
			parent.activity.fileList = dir.listFiles();
			parent.activity.fileNames = new String[parent.activity.fileList.length];
			for(i = 0; i < parent.activity.fileList.length; i++)
			{
				parent.activity.fileNames[i] = parent.activity.fileList[i].getName();
			}

		}
		String fileName = s;
		// An empty name falls back to the default file name
		if(s.equals(".txt"))
		{
			fileName = parent.activity.dataPool.getDefaultName();
		}
		// A name that already exists is only handed to the overwrite dialog, and nothing is
		// written in this branch.
		if(parent.activity.containsFileName(fileName))
		{
			parent.activity.showOverwriteDialog(fileName);
			return;
		} else
		{
			// First the named legend file is written, then the save file, with a 100 ms wait
			// before each close.
			parent.activity.openLegendFile(fileName);
			parent.activity.writePlanFile(parent.activity.currentPlan);
			SystemClock.sleep(100L);
			parent.activity.closeSaveFile();
			parent.activity.openSaveFile();
			parent.activity.writePlanFile(parent.activity.currentPlan);
			SystemClock.sleep(100L);
			parent.activity.closeSaveFile();
			return;
		}
	}
}
