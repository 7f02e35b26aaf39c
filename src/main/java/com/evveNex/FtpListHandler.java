package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class FtpListHandler extends Handler 
{
	final evveNex sdmClass;
	
	FtpListHandler(evveNex sdmClass) 
	{	
		this.sdmClass = sdmClass;
	}
	
	public final void handleMessage(Message msg) 
	{
		// arg1 1 dismisses the dialog; any other arg1 opens a new one, so an end message needs
		// waitDialog already set.
		switch(msg.arg1)
		{
		case 1:
			Log.i("Tel", "m_FTPFileListHandler End...");			
				
			sdmClass.waitDialog.dismiss();
			break;
			
		default:
			Log.i("Tel", "m_FTPFileListHandler Start...");			

			sdmClass.waitDialog = ProgressDialog.show(sdmClass, "","FTP File List Loading....");
			sdmClass.waitDialog.show();
			break;
		}	
	}
}
