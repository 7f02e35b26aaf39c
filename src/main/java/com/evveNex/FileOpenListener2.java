/*
 * On a dialog button press, loads the file at the selected index through the VOD test screen's
 * applyPlanFile.
 */
package com.evveNex;

import android.content.DialogInterface;

final class FileOpenListener2
implements DialogInterface.OnClickListener {

	final VodTestClickListener mX;

	FileOpenListener2(VodTestClickListener listener)
	{
		mX = listener;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// An index at or past the end of filePaths is ignored, so nothing is loaded.
		if (this.mX.vodTest.fileIndex >= this.mX.vodTest.filePaths.length) {
			return;
		}
		this.mX.vodTest.applyPlanFile(this.mX.vodTest.filePaths[this.mX.vodTest.fileIndex]);
	}
}
