/*
 * Dialog button handler tied to a VodTestClickListener; its click does nothing with the button,
 * the dialog or the stored listener.
 */
package com.evveNex;

import android.content.DialogInterface;

final class CancelListener
implements DialogInterface.OnClickListener {

	final VodTestClickListener mX;

	CancelListener(VodTestClickListener listener)
	{
		mX = listener;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		
	}
}
