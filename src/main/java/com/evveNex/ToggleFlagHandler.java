/*
 * Handler that alternates the menu between startFtp and stopFtp on each message, using ftpBusy to
 * remember which call was made last.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class ToggleFlagHandler extends Handler
{
	final menu_setup2 menu;

	ToggleFlagHandler(menu_setup2 menu)
	{
		this.menu = menu;
	}

	public final void handleMessage(Message msg)
	{
		if (!menu.ftpBusy)
		{
			menu.ftpBusy = true;
			menu.startFtp(menu);
		}
		else
		{
			menu.ftpBusy = false;
			menu.stopFtp(menu);
		}
	}
}
