/*
 * Any button on this dialog posts message 1, with both arguments -1, to the access handler held by
 * appData.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ConfirmClickListener3 implements
		android.content.DialogInterface.OnClickListener {
	final menu_setup2 menuSetup;

	ConfirmClickListener3(menu_setup2 setup) {
		super();
		menuSetup = setup;
	}

	@Override
	public final void onClick(DialogInterface di, int which) {
		menuSetup.appData.getAccessHandler().obtainMessage(1,
				-1, -1).sendToTarget();
	}

}
