/*
 * Keeps sending message 0 to the activity's downloadProgressHandler every 500 ms while
 * downloadTotal exceeds downloadCount + 1. Example: with a total of 100, the loop continues at a
 * count of 98 and stops once the count reaches 99.
 */
package com.evveNex;

import android.os.SystemClock;
import android.util.Log;

final class DownloadProgressRunnable2 implements Runnable
{
	final evveNex activity;

    DownloadProgressRunnable2(evveNex owner)
    {
        super();
        activity = owner;
    }

	public final void run() {
		try {
			while (activity.downloadTotal > 1L + activity.downloadCount) {
				activity.downloadProgressHandler.sendEmptyMessage(0);
				SystemClock.sleep(500L);
			}
		} catch (Exception e) {
			Log.i("Tel",
					"[smartDM]DownloadingWaringProgress Exception Error...");
		}

	}
}
