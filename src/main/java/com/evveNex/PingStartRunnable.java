/*
 * Thread body that runs the activity's monitor loop and returns only when runMonitorLoop returns.
 */
package com.evveNex;

final class PingStartRunnable implements Runnable {
    final callTestPingAct activity;

    PingStartRunnable(callTestPingAct act) {
        this.activity = act;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.runMonitorLoop();
    }
}
