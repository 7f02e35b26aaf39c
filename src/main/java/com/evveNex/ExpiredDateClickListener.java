/*
 * On a button press, calls shutdown() on the activity's dataPool, reached through the handler it
 * was built with, and then finishes the activity. The pool is shut down before the activity
 * closes.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ExpiredDateClickListener implements DialogInterface.OnClickListener
{
	final ExpiredDateHandler handler;

    ExpiredDateClickListener(ExpiredDateHandler expiredHandler)
    {
        super();
        handler = expiredHandler;
    }

	public final void onClick(DialogInterface dialog, int which) {
		handler.activity.dataPool.shutdown();
		handler.activity.finish();
	}

}
