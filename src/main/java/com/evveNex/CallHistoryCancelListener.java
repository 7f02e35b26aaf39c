/*
 * Dialog button listener for the call history screen; its click handler has an empty body, which
 * leaves any dismissal to the dialog itself.
 */
package com.evveNex;

import android.content.DialogInterface;

final class CallHistoryCancelListener implements DialogInterface.OnClickListener
{
    final ResultCallHistory fm;

    CallHistoryCancelListener(ResultCallHistory history)
    {
        super();
        this.fm = history;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
