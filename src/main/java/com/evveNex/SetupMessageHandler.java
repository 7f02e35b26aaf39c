/*
 * Handler that, on any message, calls downloadBsData on its menu and passes the current
 * ftpDoneFiles value.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class SetupMessageHandler extends Handler
{
	final menu_setup2 menu;

	SetupMessageHandler(menu_setup2 menu)
	{
		this.menu = menu;
	}

	public final void handleMessage(Message msg)
	{
		menu.downloadBsData(menu.ftpDoneFiles);
	}
}
