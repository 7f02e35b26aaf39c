/*
 * Handler tied to a menu_setup2 that ignores every message, because handleMessage has an empty
 * body.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class IdleHandler2 extends Handler
{
	final menu_setup2 menu;

	IdleHandler2(menu_setup2 menu)
	{
		this.menu = menu;
	}

	public final void handleMessage(Message msg)
	{}
}
