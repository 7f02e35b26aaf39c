/*
 * Kills the app's own process only for BUTTON1, the positive button, without calling onDestroy
 * first; other buttons do nothing.
 */
package com.evveNex;

import android.content.DialogInterface;

final class KillProcessListener implements DialogInterface.OnClickListener
{
	final evveNex owner;
	
	KillProcessListener(evveNex owner) 
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) 
	{
		if (which == DialogInterface.BUTTON1)
		{
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
