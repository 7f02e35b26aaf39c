/*
 * Handler that calls loadCallHistory on the ResultCallHistory screen for every message, ignoring
 * the message's fields.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class ResultHistoryHandler extends Handler
{
	final ResultCallHistory table;

    ResultHistoryHandler(final ResultCallHistory rgraph)
    {
		table = rgraph;
	}

    public final void handleMessage(final Message message)
	{
		table.loadCallHistory();
	}
}
