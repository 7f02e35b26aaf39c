/*
 * Deletes the file chosen in the VOD test screen's file list when its dialog button is pressed.
 * FileSelectListener2 writes the fileIndex that this reads. A path that contains either of the
 * data pool's two protected paths is refused with a toast; otherwise the result of File.delete is
 * reported by file name.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

final class FileDeleteListener2
implements DialogInterface.OnClickListener {

	final VodTestClickListener mX;

	FileDeleteListener2(VodTestClickListener listener)
	{
		mX = listener;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// Any exception, such as an index outside the arrays, ends the click with no toast.
		try
		{
			// The path comes from filePaths, while the toasts name the file from fileNames at
			// the same index.
			File localFile = new File(this.mX.vodTest.filePaths[this.mX.vodTest.fileIndex]);
			Log.i("Tel", String.format("strPathList[%d]=%s", new Object[] { Integer.valueOf(this.mX.vodTest.fileIndex), this.mX.vodTest.filePaths[this.mX.vodTest.fileIndex] }));
			// This is a substring test: a path containing a protected path anywhere in it is
			// refused and nothing is deleted.
			if ((this.mX.vodTest.filePaths[this.mX.vodTest.fileIndex].contains(this.mX.vodTest.dataPool.getProtectedPathA())) || (this.mX.vodTest.filePaths[this.mX.vodTest.fileIndex].contains(this.mX.vodTest.dataPool.getProtectedPathB())))
			{
				Toast.makeText(this.mX.vodTest, "This file can't delete.", 1).show();
				return;
			}
			// File.delete returns false instead of throwing when the file cannot be removed, so
			// that case reaches the failure toast below.
			if (localFile.delete())
			{
				String str2 = String.format("[%s]deletion is complete.", new Object[] { this.mX.vodTest.fileNames[this.mX.vodTest.fileIndex] });
				Toast.makeText(this.mX.vodTest, str2, 0).show();
				return;
			}
			String str1 = String.format("[%s]deletion is fail.", new Object[] { this.mX.vodTest.fileNames[this.mX.vodTest.fileIndex] });
			Toast.makeText(this.mX.vodTest, str1, 0).show();
			return;
		}
		catch (Exception localException)
		{
		}
	}
}
