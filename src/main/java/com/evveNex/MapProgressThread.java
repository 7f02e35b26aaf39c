/*
 * Posts its progress value, under the key "total", to the given handler about every 100 ms until
 * requestStop clears the running flag. The constructor sets the activity's progress dialog
 * maximum, so that dialog must exist before the thread is built.
 */
package com.evveNex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class MapProgressThread extends Thread
{
	final viewMapGoogleAct				activity;
	
	/**
	 * Volatile so the loop sees a stop that is set from another thread.
	 */
	volatile int running;
	int progress;
	
	Handler handler;
	 
	MapProgressThread( viewMapGoogleAct activity, Handler h) 
	{
		this.activity = activity;
		handler = h;
		
		Log.w("Tel", "....ProgressThread()");
		activity.progressDialog.setMax(activity.dialogState1);
		
	} 
	     // define stop action for this thread. 
	public void requestStop()
	{
		running = 0;
	}
	
	public void run() 
	{
		running = 1;
		
		progress = 0;
		activity.dialogState2 = 0;
		activity.dialogState3 = 0;
		while (running == 1) 
		{ 	
			Message msg = handler.obtainMessage(); 
			Bundle b = new Bundle(); 
			b.putInt("total", progress);
			msg.setData(b); 
			handler.sendMessage(msg);
			
			try
			{
				Thread.sleep(100);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
