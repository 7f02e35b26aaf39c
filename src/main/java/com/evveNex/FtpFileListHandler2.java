package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class FtpFileListHandler2 extends Handler 
{
	final evveNex sdmClass;
	
	FtpFileListHandler2(evveNex sdmClass) 
	{	
		this.sdmClass = sdmClass;
	}
	
	public final void handleMessage(Message msg) 
	{
		// arg1 1 dismisses the dialog; any other arg1 opens a new one, so an end message needs
		// ftpListDialog already set.
		switch(msg.arg1)
		{
		case 1:
			Log.i("Tel", "m_FTPFileListHandler End...");			
				
			sdmClass.ftpListDialog.dismiss();
			break;
			
		default:
			Log.i("Tel", "m_FTPFileListHandler Start...");			

			sdmClass.ftpListDialog = ProgressDialog.show(sdmClass, "","FTP File List Loading....");
			sdmClass.ftpListDialog.show();
			break;
		}	
	}
}
