package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class DownloadProgressHandler3 extends Handler 
{ 
	final evveNex sdmClass;
	
	DownloadProgressHandler3(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void handleMessage(Message msg) 
	{		

		// The first message builds a non-cancelable horizontal dialog; setMax runs only here, so
		// downloadMax must be set before it.
		if(sdmClass.downloadStarted == 0){
			sdmClass.helpProgressDialog = new ProgressDialog(sdmClass);
			// set up progress bar style
			sdmClass.helpProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// set up progress bar message
			sdmClass.helpProgressDialog.setMessage("SDM Help Downloading...");    
			sdmClass.helpProgressDialog.setMax(sdmClass.downloadMax);
			// set up progress bar position
			sdmClass.helpProgressDialog.setProgress(sdmClass.downloadProgress);		
			// set up progress bar cancel flag
			sdmClass.helpProgressDialog.setCancelable(false);	
			sdmClass.helpProgressDialog.show();				

			// From now on, messages only move the bar to downloadProgress.
			sdmClass.downloadStarted = 1;
		}
		else
		{
			sdmClass.helpProgressDialog.setProgress(sdmClass.downloadProgress);
		}
	} 
}
