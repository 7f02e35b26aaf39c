/*
 * A dialog button listener that does nothing when clicked.
 */
package com.evveNex;

import android.content.DialogInterface;

final class NoOpClickListener2
	implements android.content.DialogInterface.OnClickListener
{

	final menuLegendSetup activity;

	NoOpClickListener2(menuLegendSetup menulegendsetup)
	{
		activity = menulegendsetup;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
