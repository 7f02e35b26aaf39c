/*
 * Runnable that calls the owning activity's scheduleClose on whatever thread runs it.
 */
package com.evveNex;

final class FtpRunnable implements Runnable {
     final callTestFTPAct owner;

    FtpRunnable(callTestFTPAct paramFtpTestActivity) {
        this.owner = paramFtpTestActivity;
    }

    public final void run() {
        owner.scheduleClose();
    }
}
