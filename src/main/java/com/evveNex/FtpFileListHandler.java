package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class FtpFileListHandler extends Handler {
	final menuPlanFTPTest planTest;
	
	FtpFileListHandler(menuPlanFTPTest activity)
	{
		planTest = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// arg1 = 1 closes the loading dialog. Any other value opens a new one and keeps it in
		// dialog.
		switch( msg.arg1 ) {
		case 1:
			Log.i("Tel", "m_FTPFileListHandler End...");
			planTest.dialog.dismiss();
			break;
		default:
			Log.i("Tel", "m_FTPFileListHandler Start...");
			planTest.dialog = ProgressDialog.show(planTest, "", "FTP File List Loading....");
			planTest.dialog.show();
			break;
		}
	}
}
