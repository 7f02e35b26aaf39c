/*
 * Relays traffic events to a TrafficMonitorThread by arg1 code: 98 sets stopped, 22 sets
 * trafficEnded, and 43 sets cycleReady. Codes 41 and 42 set cycleReady and forward the event to
 * the thread's handler. Other codes do nothing.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class NetworkMessageHandler extends Handler
{
	final TrafficMonitorThread connection;

    /**
     * Network Handler
     */
    NetworkMessageHandler(final TrafficMonitorThread con)
    {
		connection = con;
	}

	public final void handleMessage(final Message msg)
	{
		super.handleMessage(msg);
		switch(msg.arg1)
		{
			case 98:
				connection.stopped = true;
				Log.i("Net", "User End ");
				break;
			
			case 22:
				connection.trafficEnded = true;
				break;
			case 41:
				connection.cycleReady = true;
				
				Log.i("Net","AC_ERR_CON :" + msg.what);

				// The forward keeps arg1 and what but puts the thread's current trafficTime in
				// arg2, so arg1 41 with what 7 goes on as 41, trafficTime, 7; the shared
				// connection.message field is replaced on each forward.
				connection.message = connection.handler.obtainMessage();
				connection.message.arg1 = 41;
				connection.message.arg2 = connection.trafficTime;
				connection.message.what = msg.what;
				connection.handler.sendMessage(connection.message);
				break;
				
			case 42:
				connection.cycleReady = true;
				
				connection.message = connection.handler.obtainMessage();
				connection.message.arg1 = 42;
				connection.message.arg2 = connection.trafficTime;
				connection.message.what = msg.what;
				connection.handler.sendMessage(connection.message);
				break;
			case 43:
				connection.cycleReady = true;
				break;
		}
	}
}
