/*
 * Runnable that asks the pool's progressHandler to open its progress dialog by sending a message
 * with arg1 0 and arg2 0; any exception is logged with its message instead of being thrown.
 */
package com.evveNex;

import android.os.Message;
import android.util.Log;

final class ProgressWarningRunnable implements Runnable
{
	final globalDataPool pool;
	
	ProgressWarningRunnable(globalDataPool globalDataPoolObject)
	{
		pool = globalDataPoolObject;
	}
	
    public final void run()
    {
        try
        {
	        Message msg = pool.progressHandler.obtainMessage();
	        msg.arg1 = 0;
	        msg.arg2 = 0;
	        pool.progressHandler.sendMessage(msg);
        } 
        catch(Exception e)
        {
        	Log.i("Tel","[smartDM]WaringProgress Exception Error..." + e.getMessage());
        }
    }
}
