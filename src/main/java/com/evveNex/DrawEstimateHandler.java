/*
 * Ignores the message content: each message updates plan-move visibility on the activity, then
 * moves its estimate view one step on, in that order.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class DrawEstimateHandler extends Handler {
    final DrawEstimateActivity activity;

    DrawEstimateHandler(final DrawEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        this.activity.updatePlanMoveVisibility();
        this.activity.estimateView.moveNext();
    }
}
