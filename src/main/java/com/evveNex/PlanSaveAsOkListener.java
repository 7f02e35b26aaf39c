/*
 * Save As confirmation for the voice plan screen. It appends .txt to the typed name, rescans the
 * plan folder into the activity's files and fileNames, and compares the result with each file
 * name. A match asks about overwriting through showOverwriteDialog; no match saves through
 * openSaveAsFile. saveName holds the typed name without .txt.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.io.File;

final class PlanSaveAsOkListener implements
		android.content.DialogInterface.OnClickListener {

	PlanSaveAsOkListener(PlanMenuClickListener2 pml, View v) {
		mX = pml;
		mV = v;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		String input_folder = ((EditText) mV.findViewById(R.id.input_edit))
				.getText().toString();
		String s1 = input_folder + ".txt";
		mX.activity.saveName = input_folder;
		// Built with the same root path and selector 0 as the Open button, so the name is checked
		// against the folder that Open lists.
		String s = mX.activity.dataPool.buildPath(mX.activity.rootPath, 0);

		File myDir;
		try {
			myDir = new File(s);
		} catch (Exception e) {
			Log.i("Tel", "myDir = new File(strFileName) Exp Err..."
					+ e.getMessage());
			myDir = null;
		}

		if ((myDir.exists()) && (myDir.isDirectory())) {
			mX.activity.files = myDir.listFiles();
			mX.activity.fileNames = new String[mX.activity.files.length];
			
			for (int k = 0; k < mX.activity.files.length; k++)
				mX.activity.fileNames[k] = mX.activity.files[k].getName();
		}
		boolean flag = true;

		for (int j = 0; j < mX.activity.files.length; j++) {
			if (s1 == null) {
				continue;
			}
			// The match is exact and case-sensitive: typing plan when plan.txt exists brings up
			// the overwrite prompt, but typing Plan does not. A match does not stop the loop.
			if (s1.equals(mX.activity.fileNames[j])) {
				mX.activity.showOverwriteDialog();
				flag = false;
			}
		}
		
		if (flag) {		
			Log.i("Tel", String
					.format("0....SaveAs_FileSave()...Can't find to same file."));
			mX.activity.openSaveAsFile();
		}

	}

	final PlanMenuClickListener2 mX;
	private final View mV;
}
