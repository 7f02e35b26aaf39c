/*
 * Runnable that runs ReplayTable.debugScreenInfoProcessing on the calling thread and logs once it
 * returns.
 */
package com.evveNex;

import android.util.Log;

//Runnable Procedure
final class TableDebugRunnable implements Runnable
{
	final ReplayTable table;

    TableDebugRunnable(final ReplayTable rh)
    {
		table = rh;
	}

	public final void run()
	{
		ReplayTable.debugScreenInfoProcessing(table);
		Log.i("Tel","[ReplayTable] DebugScreenInfoProcessing ");
    }
}
