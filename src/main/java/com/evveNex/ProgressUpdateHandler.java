/*
 * Handler that moves the loading dialog to each message's "total" value and, near the expected
 * count held in ftpErrorCount, dismisses dialog 0 and stops the loading thread.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ProgressUpdateHandler extends Handler
{
	final menu_setup2 menu;

	ProgressUpdateHandler(menu_setup2 menu)
	{
		this.menu = menu;
	}

	public final void handleMessage(Message msg)
	{
		int total = msg.getData().getInt("total");
		menu.loadingDialog.setProgress(total);
		menu.loadingDialog.setMessage(menu.ftpSeparator);
		// The +1 finishes one step early: with ftpErrorCount 10, a total of 9 ends it, and a count
		// of 0 never does.
		if ((total + 1 >= menu.ftpErrorCount) && (menu.ftpErrorCount != 0))
		{
			Log.w("Tel", "handleMessage  " + total + " " + menu.ftpErrorCount);
			menu.dismissDialog(0);
			menu.loadingThread.requestStop();
		}
	}
}
