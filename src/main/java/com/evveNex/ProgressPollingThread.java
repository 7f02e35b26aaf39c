/*
 * Polls on a background thread: every 100 ms it posts a message to the given handler whose bundle
 * carries the total, until requestStop clears the running flag. The constructor sizes the owner's
 * loading dialog to ftpErrorCount, and run resets ftpPhase and ftpRound to 0 before looping.
 */
package com.evveNex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ProgressPollingThread extends Thread {

	int running;
	int total;

	Handler handler;

	final	menu_setup2 owner;

	ProgressPollingThread(menu_setup2 menu_setup2, Handler handler) {
		super();
		
		owner 	=	menu_setup2;
		this.handler 	=	handler;
		
		Log.w ( "Tel", "....ProgressThread()" );

		owner.loadingDialog.setMax ( owner.ftpErrorCount );
	}

	public final void requestStop() {
		running = 0;
	}

	@Override
	public final void run() {

	    // Because run sets the flag itself, a requestStop made before the thread starts is undone.
	    running	=	1;
		total	=	0;

		owner.ftpPhase	= 0;
		owner.ftpRound	= 0;

	    while ( running == 1 ) {
			
			Message msg = handler.obtainMessage();	            
			Bundle b = new Bundle();
			
			b.putInt("total", total);
			msg.setData(b);
			
			handler.sendMessage(msg);

			try {
				Thread.sleep(100);
				
			} catch ( InterruptedException e ) {
				// An interrupt is only printed; the loop continues until requestStop.
				e.printStackTrace();
			}	        	
	    }
	}
}
