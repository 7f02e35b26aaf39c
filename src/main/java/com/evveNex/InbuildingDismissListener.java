/*
 * Dialog button handler that blocks the calling thread for 500 ms with SystemClock.sleep and then
 * dismisses the dialog that was clicked.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.SystemClock;

final class InbuildingDismissListener implements
		DialogInterface.OnClickListener {
	final ResultMapInbuilding owner;
	InbuildingDismissListener(ResultMapInbuilding owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		SystemClock.sleep(500);
		dialog.dismiss();
	}
}
