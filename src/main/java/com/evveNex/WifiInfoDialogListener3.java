/*
 * Whatever button is pressed, posts message what=1 with both arguments -1 to the data pool's main
 * handler.
 */
package com.evveNex;

import android.content.DialogInterface;

final class WifiInfoDialogListener3 implements android.content.DialogInterface.OnClickListener
{
	final viewWIFIInfoAct_5G activity;

	WifiInfoDialogListener3(viewWIFIInfoAct_5G wifiInfoActivity)
	{
		activity = wifiInfoActivity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.dataPool.getMainHandler().obtainMessage(1, -1, -1).sendToTarget();
	}
}
