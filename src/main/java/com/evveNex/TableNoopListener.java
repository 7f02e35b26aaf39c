/*
 * Dialog button listener whose click runs no code, so the button does nothing beyond what the
 * dialog itself does.
 */
package com.evveNex;

import android.content.DialogInterface;

final class TableNoopListener implements android.content.DialogInterface.OnClickListener 
{
	final ReplayTable table;

    TableNoopListener(final ReplayTable rtable)
    {
		table = rtable;
	}

    public final void onClick(final DialogInterface dialog, final int which)
	{

	}
}
