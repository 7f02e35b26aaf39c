/*
 * Runnable that runs ReplayTable.replayThreadProcessing on the calling thread and logs after it
 * returns.
 */
package com.evveNex;

import android.util.Log;

//Runnable Procedure
final class TableReplayRunnable implements Runnable
{
	final ReplayTable table;

    TableReplayRunnable(final ReplayTable rh)
    {
		table = rh;
	}

	public final void run()
	{
		ReplayTable.replayThreadProcessing(table);
		Log.i("Tel","[ReplayTable] ReplayThreadProcessing ");
    }
}
