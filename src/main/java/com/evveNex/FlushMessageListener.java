/*
 * Dialog handler that posts message code 1, with both arguments -1, to the service handler
 * obtained from the activity's dataPool.
 */
package com.evveNex;

import android.content.DialogInterface;

final class FlushMessageListener implements DialogInterface.OnClickListener {
    final menuPlanVoiceTest activity;

    FlushMessageListener(menuPlanVoiceTest activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.activity.dataPool.getServiceHandler().obtainMessage(1, -1, -1).sendToTarget();
    }
}
