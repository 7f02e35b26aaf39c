/*
 * Thread body that runs the activity's ping test and logs, rather than rethrows, any Exception, so
 * the worker thread ends quietly on failure.
 */
package com.evveNex;

import android.util.Log;

final class PingBackgroundRunnable implements Runnable {
    final callTestPingAct activity;

    PingBackgroundRunnable(callTestPingAct act) {
        this.activity = act;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.activity.runPingTest();
        } catch (Exception ex) {
            Log.i("Tel", "[PingTest]doBackgroundPingThreadProcessing error..." + ex.getMessage());
        }
    }
}
