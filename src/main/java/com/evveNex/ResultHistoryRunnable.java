package com.evveNex;

final class ResultHistoryRunnable implements Runnable
{
	final ResultCallHistory table;

    ResultHistoryRunnable(final ResultCallHistory rgraph)
    {
		table = rgraph;
	}

    /**
     * Asks the screen's handler to load the call history on the main thread, as the replay table's runnable does.
     */
    public final void run()
	{
		ResultCallHistory.requestRefresh(table);
    }
}
