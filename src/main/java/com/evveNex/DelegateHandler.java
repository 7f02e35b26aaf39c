/*
 * Handler that forwards every message, whatever its contents, to the static
 * menu_setup2.handleDelegate for its menu.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class DelegateHandler extends Handler
{
	final menu_setup2 menu;

	DelegateHandler(menu_setup2 menu)
	{
		this.menu = menu;
	}

	public final void handleMessage(Message msg)
	{
		menu_setup2.handleDelegate(menu);
	}
}
