/*
 * Drives the upload progress dialog from messages by arg1: 0 tells the activity's dataPool that
 * uploading began and shows an indeterminate "File uploading..." dialog kept in activity.pd, while
 * 2 dismisses it.
 */
package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class UploadProgressHandler3 extends Handler {
	final  callTestVoiceAct activity;
	      
		UploadProgressHandler3(callTestVoiceAct act) {
	   		activity = act;
	    }

	   @Override
	   public final void handleMessage(Message msg) {
		      // Any other arg1 value is ignored.
		      switch (msg.arg1) {
		       case 0:
				    activity.dataPool.onUploadStart();
					 
					 activity.pd = ProgressDialog.show(activity,"", 
							 	"File uploading...", true);
					  
		         break;
		      case 2:
		         activity.pd.dismiss();
		         break;
		      }
		      
		      
		    }
}
