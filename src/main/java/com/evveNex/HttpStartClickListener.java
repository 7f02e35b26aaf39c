/*
 * Dialog button handler for callTestHTTPAct that acts only on the positive button and ignores the
 * others.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.os.Message;

final class HttpStartClickListener implements DialogInterface.OnClickListener {
    final callTestHTTPAct activity;

    HttpStartClickListener(callTestHTTPAct act) {
        this.activity = act;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE, so the negative or neutral button just closes the
        // dialog.
        if (which == -1) {
            this.activity.startBackgroundThread();
            Message m = this.activity.sendHandler.obtainMessage();
            // Queues an empty message on sendHandler to arrive 1000 ms later, after the background
            // thread has been started.
            this.activity.sendHandler.sendMessageDelayed(m, 1000L);
        }
    }
}
