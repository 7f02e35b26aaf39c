/*
 * Queues one message, with arg1 and arg2 both 0, on the activity's uploadHandler to be handled 100
 * ms later; any exception is logged under the tag "Tel" and dropped.
 */
package com.evveNex;

import android.os.Message;
import android.util.Log;

final class ProgressTickRunnable implements Runnable {
	final callTestVoiceAct activity;
	      
		ProgressTickRunnable(callTestVoiceAct act) {
	   		activity = act;
	    }

	    /**
	     * upload progress 표시 요청 message 를 보낸다.
	     */
			@Override
			public final void run() {
				try {
					Message timerMsg = activity.uploadHandler.obtainMessage();
					timerMsg.arg1 = 0;
					timerMsg.arg2 = 0;
					activity.uploadHandler.sendMessageDelayed(timerMsg, 100);
					
				} catch (Exception exp) {
					Log.i("Tel", "[smartDM]DownloadingWaringProgress Exception Error..."+ exp.getMessage());
				}
			}
}
