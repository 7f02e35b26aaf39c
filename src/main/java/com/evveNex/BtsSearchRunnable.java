/*
 * Posts an empty message with code 0 to the owning activity's searchWaitHandler each time it runs,
 * and logs any exception under tag Tel with its message.
 */
package com.evveNex;

import android.util.Log;

final class BtsSearchRunnable implements Runnable
{
	final evveNex activity;

    BtsSearchRunnable(evveNex owner)
    {
        super();
        activity = owner;
    }

	public final void run() {
		try {
            activity.searchWaitHandler.sendEmptyMessage(0);
		} catch (Exception e) {
			Log.i("Tel",
					new StringBuilder("[smartDM]BTSSearchWaringProgress Exp Err...")
							.append(e.getMessage()).toString());
		}

	}
}
