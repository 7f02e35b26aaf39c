/*
 * Sets the progress dialog to each message's total and shows separatorText. Once total + 1 reaches
 * a non-zero dialogState1, it dismisses dialog 0 and asks the load thread to stop. With
 * dialogState1 100, total 99 is enough, and a zero dialogState1 never closes it.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

// progress Handler
final class MapProgressHandler extends Handler 
{
	final viewMapGoogleAct host;
	
	MapProgressHandler(viewMapGoogleAct activity)
	{
		this.host = activity;
	}
	
	 @Override
	 public final void handleMessage(Message msg) 
	 {
		 int total = msg.getData().getInt("total");
		 host.progressDialog.setProgress(total);
		 host.progressDialog.setMessage(host.separatorText);
		 if(total + 1>= host.dialogState1 && host.dialogState1 != 0) 
		 {
			 Log.w("Tel", "handleMessage  " + total + " " + host.dialogState1);
			 host.dismissDialog(0);
			 host.dataLoadThread.requestStop();
		 }
	 }
 }
