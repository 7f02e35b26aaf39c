package com.evveNex;

import android.os.Message;

final class ZeroArg1MessageRunnable implements Runnable 
{ 
	final evveNex sdmClass;
	
	ZeroArg1MessageRunnable(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	/**
	 * Posts a message with arg1 set to 0 through messageHandler.
	 */
	public final void run() {
	Message m = sdmClass.messageHandler.obtainMessage();
	m.arg1 = 0;
	sdmClass.messageHandler.sendMessage(m);
	} 
}
