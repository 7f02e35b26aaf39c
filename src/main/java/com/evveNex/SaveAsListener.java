/*
 * Save As confirmation for the VOD test screen. It appends .txt to the typed name, rescans the
 * folder that globalDataPool builds with selector 6 into files and fileNames, and compares the
 * result with each file name. A match calls showDialogWithPermission; no match saves straight away
 * through saveAsPlanFile. saveBaseName holds the typed name without .txt.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.io.File;

final class SaveAsListener
implements DialogInterface.OnClickListener {

	final VodTestClickListener mX;
	private final View mV;

	SaveAsListener(VodTestClickListener listener, View v)
	{
		mX = listener;
		mV = v;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		String str1 = ((EditText)this.mV.findViewById(R.id.input_edit)).getText().toString();
		String str2 = str1 + ".txt";
		this.mX.vodTest.saveBaseName = str1;
		String str3 = globalDataPool.buildPath(this.mX.vodTest.folderPath, 6);
		File localFile;
		try
		{
			localFile = new File(str3);
		}
		catch (Exception localException)
		{
			Log.i("Tel", "myDir = new File(strFileName) Exp Err..." + localException.getMessage());
			localFile = null;
		}
		if ((localFile.exists()) && (localFile.isDirectory()))
		{
			this.mX.vodTest.files = localFile.listFiles();
			this.mX.vodTest.fileNames = new String[this.mX.vodTest.files.length];
			for (int i = 0; i < this.mX.vodTest.files.length; ++i)
				this.mX.vodTest.fileNames[i] = this.mX.vodTest.files[i].getName();
		}
		boolean bool = true;
		// Each equal name calls showDialogWithPermission. The comparison is exact, so typing test
		// matches only test.txt.
		for (int j = 0; (j < this.mX.vodTest.files.length) && (str2 != null); ++j)
			if (str2.equals(this.mX.vodTest.fileNames[j]))
			{
				this.mX.vodTest.showDialogWithPermission();
				bool = false;
			}
		if (bool)
		{
			Log.i("Tel", String.format("0....SaveAs_FileSave()...Can't find to same file."));
			this.mX.vodTest.saveAsPlanFile();
		}
	}
}
