package com.evveNex;

import android.util.Log;

/**
 * Posts message 0 to the activity's update handler about every 990 ms until the thread is interrupted.
 */
final class CallStateTicker implements Runnable { 
	final DrawEstimateActivity activity;
	CallStateTicker(DrawEstimateActivity activity) {
		super();
		this.activity = activity;
        }
       public final void run() {
    	   while (true) {
    		   // An interrupt lands in this catch and ends the loop; other exceptions are only logged.
    		   try {
    			   this.activity.updateHandler.sendEmptyMessage(0); 
    			   Thread.sleep(990);
    		   } catch(Exception e) {
    			   Log.i("Tel", "[ViewCallState]doBackgroundThreadProcessing..." + e.getMessage());
    			   if (e instanceof InterruptedException) {
    				   return;
    			   }
    		   }
    	   }
       }
}
