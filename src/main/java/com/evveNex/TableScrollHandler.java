/*
 * Scrolls the replay table's list to the data pool's replay index, but only while the replay state
 * is 3; other states leave the list where it is.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class TableScrollHandler extends Handler
{
	final ReplayTable table;

    TableScrollHandler(final ReplayTable rtable)
    {
		table = rtable;
	}

    public final void handleMessage(final Message message)
	{
		// Any exception from the data pool or the list is logged here instead of leaving
		// handleMessage.
		try
		{
			switch(table.dataPool.getReplay_progress_state())
			{
				case 3:
					/** Scroll the list to the current replay row **/
					final int nScrollIndex = table.dataPool.getReplay_progress_index();
					Log.i("Tel","[ReplayTable]nScrollIndex=" + nScrollIndex);
					
		            table.listView.setSelection(nScrollIndex);
					break;
			}
		}
		catch (final Exception e)
		{
			Log.i("Tel","[ReplayTable]mReplayHandler Exp Err..." + e.getMessage());
		}
	}
}
