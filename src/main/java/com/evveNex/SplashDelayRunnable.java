/*
 * When run, schedules message 0 on the activity's expiredDateHandler 2000 ms later, which then
 * shows the Expired Date dialog; any exception is logged under tag Tel.
 */
package com.evveNex;

import android.util.Log;

final class SplashDelayRunnable implements Runnable
{
	final evveNex activity;

    SplashDelayRunnable(evveNex owner)
    {
        super();
        activity = owner;
    }

	public final void run() {
		try {
            activity.expiredDateHandler.sendEmptyMessageDelayed(0, 2000L);
		} catch (Exception e) {
			Log.i("Tel",
					"[SplashMainAct]doBackgroundThreadProcessing Exception Error...");
		}

	}
}
