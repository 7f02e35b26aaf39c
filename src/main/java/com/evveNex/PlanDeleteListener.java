/*
 * Deletes the saved plan file picked in the File List dialog. It uses the row stored in lastPlan
 * and shows a short toast that reports success or failure.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

final class PlanDeleteListener
	implements android.content.DialogInterface.OnClickListener
{

	final PlanMenuClickListener parent;

	PlanDeleteListener(PlanMenuClickListener planmenuclicklistener)
	{
		parent = planmenuclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		File file;
		try
		{
			// Reading the path array sits inside the try, so a null array or an out-of-range
			// lastPlan is caught and logged, and nothing is deleted.
			file = new File(parent.activity.fileLabels[parent.activity.lastPlan]);
		}
		catch(Exception exception)
		{
			Log.i("Tel", exception.getMessage());
			return;
		}
		// File.delete returns false rather than throwing when the file cannot be removed. Each
		// toast names the file from fileNames at the same index as the path.
		if(file.delete())
		{
			String s = String.format("[%s]deletion is complete.", new Object[] {
				parent.activity.fileNames[parent.activity.lastPlan]
			});
			Toast.makeText(parent.activity, s, 0).show();
			return;
		} else
		{
			String s = String.format("[%s]deletion is fail.", new Object[] {
				parent.activity.fileNames[parent.activity.lastPlan]
			});
			Toast.makeText(parent.activity, s, 0).show();
			return;
		}
	}
}
