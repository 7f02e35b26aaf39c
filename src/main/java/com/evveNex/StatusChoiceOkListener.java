/*
 * OK-button listener for the graph's status dialog that marks the data pool as loading, sleeps 500
 * ms, starts the graph's background thread and dismisses the dialog.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.SystemClock;

final class StatusChoiceOkListener implements DialogInterface.OnClickListener {
    final ResultMapGraph fm;

    StatusChoiceOkListener(ResultMapGraph graph) {
        super();
        this.fm = graph;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        
		fm.dataPool.setLoading(true);
		SystemClock.sleep(500);
		fm.startBackgroundThread();
		dialog.dismiss();		
    }
}
