package com.evveNex;

import android.content.DialogInterface;

final class FileOpenListener2
implements DialogInterface.OnClickListener {

	final VodPlanMenuClickListener mX;

	FileOpenListener2(VodPlanMenuClickListener listener)
	{
		mX = listener;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// Loads the path at the index last stored by the single-choice list. The dialog's button
		// argument is not used.
		this.mX.vodTest.loadPlanFromPath(this.mX.vodTest.fileTypeNames[this.mX.vodTest.fileIndex]);
	}
}
