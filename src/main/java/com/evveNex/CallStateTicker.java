package com.evveNex;

import android.util.Log;

/**
 * Posts message 0 to the activity's update handler about every 990 ms, with no exit condition.
 */
final class CallStateTicker implements Runnable { 
	final DrawEstimateActivity activity;
	CallStateTicker(DrawEstimateActivity activity) {
		super();
		this.activity = activity;
        }
       public final void run() {
    	   while (true) {
    		   // An interrupt lands in this catch and is only logged, so the loop keeps running.
    		   try {
    			   this.activity.updateHandler.sendEmptyMessage(0); 
    			   Thread.sleep(990);
    		   } catch(Exception e) {
    			   Log.i("Tel", "[ViewCallState]doBackgroundThreadProcessing..." + e.getMessage());
    		   }
    	   }
       }
}
