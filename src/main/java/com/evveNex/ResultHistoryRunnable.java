package com.evveNex;

final class ResultHistoryRunnable implements Runnable
{
	final ResultCallHistory table;

    ResultHistoryRunnable(final ResultCallHistory rgraph)
    {
		table = rgraph;
	}

    /**
     * Loads the call history on whatever thread runs this runnable.
     */
    public final void run()
	{
		table.loadCallHistory();
    }
}
