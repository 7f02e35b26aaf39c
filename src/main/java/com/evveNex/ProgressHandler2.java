/*
 * Handler that drives one progress dialog kept in globalDataPool, picking the action from msg.arg1
 * rather than msg.what: 0 builds and shows a new dialog, 2 dismisses it, any other value sets its
 * progress to msg.arg2. A 0 message must come first, since the other actions dereference
 * pool.progressDialog.
 */
package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ProgressHandler2 extends Handler
{
	final globalDataPool pool;
	
	ProgressHandler2(globalDataPool owner)
	{
		pool = owner;
	}
	
	public final void handleMessage(Message msg)
	{
		Log.i("Tel", "msg.what=" + msg.what + ", msg.arg1="  + msg.arg1 + ", msg.arg2="  + msg.arg2);
		switch(msg.arg1)
		{
			case 0: 
			{
				String gTitle = pool.progressTitle;
				
				pool.progressDialog = new ProgressDialog(pool.progressContext);
				pool.progressDialog.setTitle(gTitle);
				// Style 1 is ProgressDialog.STYLE_HORIZONTAL; with max 100, msg.arg2 works as a
				// percentage, e.g. arg2 40 fills 40 of 100.
				pool.progressDialog.setProgressStyle(1);
				pool.progressDialog.setMax(100);
				pool.progressDialog.show();
				break;
			} // 0
			
			case 2: 
			{
				pool.progressDialog.dismiss();
				break;
			}
			
			default: 
			{
				pool.progressDialog.setProgress(msg.arg2);
			}
		}
		
		return;
	}
}
