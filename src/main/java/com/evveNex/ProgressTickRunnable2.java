/*
 * Runnable that sends one empty message (what 0) to menu.ftpStatusHandler, then sleeps half a
 * second, and logs any exception.
 */
package com.evveNex;

import android.os.SystemClock;
import android.util.Log;

final class ProgressTickRunnable2 implements Runnable
{
	final menu_setup2 menu;

	ProgressTickRunnable2(menu_setup2 menu)
	{
		this.menu = menu;
	}

	public final void run()
	{
		try
		{
			menu.ftpStatusHandler.sendEmptyMessage(0);
			SystemClock.sleep(500L);
			return;
		}
		catch (Exception e)
		{
			Log.i("Tel", "[menu_setup2]HelpAppDownloadingWaringProgress Exp Err..." + e.getMessage());
		}
	}
}
