/*
 * OK-button listener for the event dialog that marks the data pool as loading, waits 500 ms,
 * starts the map's background thread, then dismisses the dialog.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.SystemClock;

final class EventOkListener implements DialogInterface.OnClickListener {
    final ResultMap fm;

    EventOkListener(ResultMap map) {
        super();
        this.fm = map;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        
		fm.dataPool.setLoading(true);
		SystemClock.sleep(500);
		fm.startBackgroundThread();
		dialog.dismiss();		
    }
}
