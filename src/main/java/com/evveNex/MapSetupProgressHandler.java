/*
 * Receives progress messages and shows their "total" value in the loading dialog. Once total+1
 * reaches progressLimit, it dismisses dialog 0 and stops the loading thread.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

 // define the message handler class 
final class MapSetupProgressHandler extends Handler 
{ 
	final viewMapSetup					setup;
	
	MapSetupProgressHandler( viewMapSetup setup)
	{
		this.setup = setup;
	}

	public void handleMessage(Message msg) 
	{ 
		int total = msg.getData().getInt("total");
	
		setup.loadingDialog.setProgress(total); 
	
	if ( total+1 >= setup.progressLimit ) 
	{ 
		setup.dismissDialog(0); 
		setup.loadThread.requestStop(); 
	} 
	} 
}
