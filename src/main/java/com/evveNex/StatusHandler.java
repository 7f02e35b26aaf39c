/*
 * Runnable that posts a message with arg1 0 and arg2 0 to the graph's refresh handler, which then
 * opens the import progress dialog; any exception is only logged.
 */
package com.evveNex;

import android.os.Message;
import android.util.Log;

final class StatusHandler implements Runnable {
    final ResultMapGraph fm;

    StatusHandler(ResultMapGraph graph) {
        super();
        this.fm = graph;
    }
    
    @Override
    public final void run() {
    	
    	
        try {
            {
            		Message Msg = this.fm.refreshHandler.obtainMessage();	            	
                	Msg.arg1 = 0;
                	Msg.arg2 = 0;
                	this.fm.refreshHandler.sendMessage(Msg);
               }
        } catch (Exception e) {
        	Log.i("Tel", "[smartDM]DownloadingWaringProgress Exception Error..."+e.getMessage());
        }
    }
}
