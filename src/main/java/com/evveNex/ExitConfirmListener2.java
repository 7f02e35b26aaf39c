/*
 * Dialog button listener that sleeps 500 ms on the calling thread and then finishes the
 * ResultMapGraph activity.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.SystemClock;

final class ExitConfirmListener2 implements DialogInterface.OnClickListener {
    final ResultMapGraph fm;

    ExitConfirmListener2(ResultMapGraph graph) {
        super();
        this.fm = graph;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SystemClock.sleep(500);
        fm.finish();
    }
}
