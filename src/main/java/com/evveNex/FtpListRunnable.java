package com.evveNex;

import android.os.Message;

final class FtpListRunnable implements Runnable 
{ 
	final evveNex sdmClass;
	
	FtpListRunnable(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	/**
	 * Posts a message with arg1 set to 0 through ftpListHandler.
	 */
	public final void run() {
	Message m = sdmClass.ftpListHandler.obtainMessage();
	m.arg1 = 0;
	sdmClass.ftpListHandler.sendMessage(m);
	} 
}
