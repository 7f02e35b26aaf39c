/*
 * Handler that calls ReplayTable.loadRows for every message, whatever its what or arguments.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class TableRefreshHandler extends Handler
{
	final ReplayTable table;

    TableRefreshHandler(final ReplayTable rtable)
    {
		table = rtable;
	}

    public final void handleMessage(final Message msg)
	{
		table.loadRows();
	}
}
