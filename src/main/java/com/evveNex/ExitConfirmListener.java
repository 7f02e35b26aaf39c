/*
 * Dialog button listener that sleeps 500 ms on the calling thread and then finishes the ResultMap
 * activity.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.SystemClock;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ResultMap fm;

    ExitConfirmListener(ResultMap map) {
        super();
        this.fm = map;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SystemClock.sleep(500);
        fm.finish();
    }
}
