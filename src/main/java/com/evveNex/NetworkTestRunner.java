/*
 * Holds a callTestVoiceAct and, when run, drives its dataPool and fields in a fixed order: event
 * log closed, test finished, bLogging cleared, a one-second pause, results and logs sent according
 * to network state, and finally the thread field handed off and interrupted.
 */
package com.evveNex;

import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

/**
 * Ends a test run and reports results while the network is up. It then stops the processing
 * thread; any exception is logged and the thread is still stopped.
 */
final class NetworkTestRunner implements Runnable
{
	final callTestVoiceAct activity;
	
	NetworkTestRunner(callTestVoiceAct callTestVoiceActObject)
	{
		activity = callTestVoiceActObject;
	}
	
	public final void run()
	{
		try
		{
			activity.closeEventLog();
			activity.dataPool.finishTest();
			
			activity.bLogging = false;
			
			// Blocks the running thread for one second between finishing the test and reading the
			// network state.
			SystemClock.sleep(1000);
			
			sendCheck:
			{
				if(activity.dataPool.getNetworkState()==1)
				{
					activity.dataPool.sendTestResult();
					
					if(activity.dataPool.getUploadMode()==1)
					{
						activity.dataPool.uploadLogFile();
						
						if(activity.dataPool.isUploadCompleted() == false)
						{
							// With upload mode 1 and an incomplete upload, pending logs are sent
							// and the labeled break jumps past the state-0 check.
							activity.dataPool.sendPendingLogs();
							break sendCheck;
						}
					}
				}
				
				// The state is read again instead of using an else, so a state other than 0 or 1
				// neither sends nor toasts.
				if(activity.dataPool.getNetworkState()==0)
				{
					Toast.makeText(activity, "Network is not connect!!", Toast.LENGTH_SHORT).show();
				}
			}
			
			if(activity.thread != null)
			{
				Thread tmpThread = activity.thread;
				// Nulling the field before interrupt means later readers see no thread, while the
				// local copy still gets interrupted.
				activity.thread = null;
				tmpThread.interrupt();
			}
			else
			{
				Log.i("Tel", ">>>> theadTest is null...");
			}
		}
		catch(Exception e)
		{
			Log.e("Tel", ">>>> test run end failed", e);
			if(activity.thread != null)
			{
				Thread tmpThread = activity.thread;
				activity.thread = null;
				tmpThread.interrupt();
			}
		}
	}
}
