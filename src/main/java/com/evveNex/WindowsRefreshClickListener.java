/*
 * Any click sends message code 1, with both arguments -1, to the data pool's handler, which
 * performs whatever follows.
 */
package com.evveNex;

import android.content.DialogInterface;

final class WindowsRefreshClickListener implements DialogInterface.OnClickListener {

	final	menu_windows	owner;

	WindowsRefreshClickListener(menu_windows menu_windows1) {
		owner	=	menu_windows1;
		
	}

	@Override
	public final void onClick	(DialogInterface dialog, int which) {

		owner.dataPool.getHandler().obtainMessage(
		1, -1, -1).sendToTarget();	
	}
}
