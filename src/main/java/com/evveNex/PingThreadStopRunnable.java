/*
 * Stops the activity's ping thread by interrupting it, after clearing the field so no other code
 * keeps using that thread. A null field only logs, and any exception is swallowed.
 */
package com.evveNex;

import android.util.Log;

final class PingThreadStopRunnable implements Runnable {
    final callTestPingAct activity;

    PingThreadStopRunnable(callTestPingAct act) {
        this.activity = act;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Log.i("Tel", "Ping Stop Thread..Start.");
            if (this.activity.pingThread != null) {
                Thread moribund = this.activity.pingThread;
                this.activity.pingThread = null;
                // Interrupting only asks the thread to stop; this code does not wait for it to
                // end.
                moribund.interrupt();
                Log.i("Tel", "Ping Call Stop Thread..End.");
                return;
            }
            Log.i("Tel", ">>>> theadTest is null...");
        } catch (Exception e) {
        }
    }
}
