package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class HelpDownloadHandler extends Handler 
{ 
	final evveNex sdmClass;
	
	HelpDownloadHandler(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void handleMessage(Message msg) 
	{		

		// The first message builds a non-cancelable horizontal dialog; setMax runs only here, so
		// downloadTotalBytes must be set before it.
		if(sdmClass.tickCounter == 0){
			sdmClass.downloadWarningDialog = new ProgressDialog(sdmClass);
			// set up progress bar style
			sdmClass.downloadWarningDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// set up progress bar message
			sdmClass.downloadWarningDialog.setMessage("SDM Help Downloading...");    
			sdmClass.downloadWarningDialog.setMax(sdmClass.downloadTotalBytes);
			// set up progress bar position
			sdmClass.downloadWarningDialog.setProgress(sdmClass.downloadReadBytes);		
			// set up progress bar cancel flag
			sdmClass.downloadWarningDialog.setCancelable(false);	
			sdmClass.downloadWarningDialog.show();				

			// From now on, messages only move the bar to downloadReadBytes.
			sdmClass.tickCounter = 1;
		}
		else
		{
			sdmClass.downloadWarningDialog.setProgress(sdmClass.downloadReadBytes);
		}
	} 
}
