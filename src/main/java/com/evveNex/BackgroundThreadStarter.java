/*
 * Handler that starts the menu's background thread running ftpFinishRunnable when any message
 * arrives, unless a thread is already recorded.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class BackgroundThreadStarter extends Handler
{
	final menu_setup2 menu;

	BackgroundThreadStarter(menu_setup2 menu)
	{
		this.menu = menu;
	}

	public final void handleMessage(Message msg)
	{
		// A non-null ftpCheckThread blocks a second start, and nothing here clears it after start.
		if (menu.ftpCheckThread == null)
		{
			menu.ftpCheckThread = new Thread(null, menu.ftpFinishRunnable, "Background");
			menu.ftpCheckThread.start();
		}
	}
}
