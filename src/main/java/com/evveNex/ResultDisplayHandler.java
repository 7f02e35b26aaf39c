/*
 * Shows each received message's obj as a toast through evveNex.showToast.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class ResultDisplayHandler extends Handler 
{ 
	final evveNex sdmClass;
	
	ResultDisplayHandler(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void handleMessage(Message msg) 
	{		
			// obj must be a String; other types throw ClassCastException.
			String messageObject = (String) msg.obj;
			
			this.sdmClass.showToast(messageObject);
	} 
}
