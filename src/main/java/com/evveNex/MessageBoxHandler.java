/*
 * Handler that shows each received message's obj in an alert over the activity, with an OK button
 * that dismisses it.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class MessageBoxHandler extends Handler {
	final menuPlanFTPTest planTest;
	
	MessageBoxHandler (menuPlanFTPTest ftpTest) {
		planTest = ftpTest;
	}

	@Override
	public final void handleMessage(Message msg) {
    	Log.i("Tel", "m_MessageBoxHandler Start....");
    	
    	// msg.obj must be a String or null; any other type throws ClassCastException here.
    	String strMessage = (String)msg.obj;
    	
		new AlertDialog.Builder(planTest)
			.setMessage(strMessage)
			.setPositiveButton("OK", new MessageBoxDismissListener(this))
			.create().show();
	}
}
