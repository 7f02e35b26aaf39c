/*
 * Single-choice handler that stores the tapped position as the VOD test screen's fileIndex, which
 * the open and delete handlers read.
 */
package com.evveNex;

import android.content.DialogInterface;

final class FileSelectListener2
implements DialogInterface.OnClickListener {

	final VodTestClickListener mX;

	FileSelectListener2(VodTestClickListener listener)
	{
		mX = listener;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		this.mX.vodTest.fileIndex = paramInt;
	}
}
