/*
 * Runnable that sends a message with arg1 and arg2 both 0 to the ReplayGraph's refreshHandler, so
 * the handling runs on that handler's thread rather than the one running this.
 */
package com.evveNex;

import android.os.Message;
import android.util.Log;

//Runnable Procedure
final class GraphWarningRunnable implements Runnable
{
	final ReplayGraph graph;

    GraphWarningRunnable(final ReplayGraph rh)
    {
		graph = rh;
	}

	public final void run()
	{
    	try
    	{
			final Message msg = graph.refreshHandler.obtainMessage();
			msg.arg1 = 0;
			msg.arg2 = 0;
			graph.refreshHandler.sendMessage(msg);
		}
		catch (final Exception e)
		{
			// Any exception is only logged; nothing is retried.
			Log.i("Tel","[smartDM]DownloadingWaringProgress Exception Error..." + e.getMessage());
		}
    }
}
