package com.evveNex;

import android.os.Message;

final class StartMessageRunnable implements Runnable {
	final menuPlanFTPTest planTest;
	
	StartMessageRunnable(menuPlanFTPTest ftpTest)
	{
		planTest = ftpTest;
	}
	
	@Override
	public final void run() {		
		Message message = planTest.callHandler.obtainMessage();
		// Posts arg1 = 0 to callHandler, so the handling runs on that handler's thread.
		message.arg1 = 0;
		planTest.callHandler.sendMessage(message);					
	}
}
