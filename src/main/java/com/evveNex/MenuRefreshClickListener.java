package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

final class MenuRefreshClickListener
	implements android.content.DialogInterface.OnClickListener
{

	final menuList menu;

	MenuRefreshClickListener(menuList menulist)
	{
		menu = menulist;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// Sends what=1 with both args set to -1 to the app's handler.
		Message message = menu.app.getHandler().obtainMessage(1, -1, -1);
		message.sendToTarget();
	}
}
