/*
 * Dialog button callback whose onClick has an empty body; it keeps a BsDownloadCompleteHandler
 * reference that it never reads.
 */
package com.evveNex;

import android.content.DialogInterface;

final class NoOpClickListener3 implements DialogInterface.OnClickListener
{
	final BsDownloadCompleteHandler parent;

	NoOpClickListener3(BsDownloadCompleteHandler parent)
	{
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
