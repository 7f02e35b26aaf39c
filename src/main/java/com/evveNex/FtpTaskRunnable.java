/*
 * Runnable that runs the owning activity's scenario loop on whichever thread executes it.
 */
package com.evveNex;

final class FtpTaskRunnable implements Runnable {
    final callTestFTPAct owner;

    FtpTaskRunnable(callTestFTPAct ftpTestActivity) {
        this.owner = ftpTestActivity;
    }

    public final void run() {
        this.owner.runScenarioLoop();
        return;
    }
}
