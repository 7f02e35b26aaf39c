/*
 * A dialog button that posts a refresh message to the data pool's handler.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

final class HandlerRefreshClickListener
	implements android.content.DialogInterface.OnClickListener
{

	final menuLegendSetup activity;

	HandlerRefreshClickListener(menuLegendSetup menulegendsetup)
	{
		activity = menulegendsetup;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// Sends what=1 with arg1 and arg2 both set to -1. The dialog button index i is not used.
		Message message = activity.dataPool.getHandler().obtainMessage(1, -1, -1);
		message.sendToTarget();
	}
}
