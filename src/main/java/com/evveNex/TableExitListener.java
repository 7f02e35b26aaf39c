/*
 * Dialog button handler that blocks the clicking thread for 500 ms and then finishes the
 * ReplayTable activity.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.SystemClock;

final class TableExitListener implements android.content.DialogInterface.OnClickListener
{
	final ReplayTable table;

    TableExitListener(final ReplayTable rtable)
    {
		table = rtable;
	}

    public final void onClick(final DialogInterface dialog, final int which)
	{
    	SystemClock.sleep(500);
		table.finish();
	}
}
