/*
 * Any dialog button posts a message with what 1 and both args -1 to the app's main handler; which
 * button was pressed is ignored.
 */
package com.evveNex;

import android.content.DialogInterface;

final class SetActivityClickListener implements DialogInterface.OnClickListener {
    final menuSetActivity activity;

    SetActivityClickListener(final menuSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.activity.app.getMainHandler().obtainMessage(1, -1, -1).sendToTarget();
    }
}
