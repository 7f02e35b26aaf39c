/*
 * Any dialog button posts a message with what 1, arg1 -1 and arg2 -1 to dataPool's control
 * handler, without checking which button was pressed.
 */
package com.evveNex;

import android.content.DialogInterface;

final class StopClickListener implements DialogInterface.OnClickListener
{
	final callTestHTTPAct activity;
	StopClickListener(final callTestHTTPAct activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		activity.dataPool.getControlHandler().obtainMessage(1, -1, -1).sendToTarget();
	}
}
