/*
 * Runnable that calls the static menu_setup2.reloadDelegate with its menu each time it runs.
 */
package com.evveNex;

final class ReloadDelegateRunnable implements Runnable
{
	final menu_setup2 menu;

	ReloadDelegateRunnable(menu_setup2 menu)
	{
		this.menu = menu;
	}

	public final void run()
	{
		menu_setup2.reloadDelegate(menu);
	}
}
