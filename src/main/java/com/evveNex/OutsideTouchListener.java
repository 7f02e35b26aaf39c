/*
 * Dismisses the owner's popup when a touch lands outside it.
 */
package com.evveNex;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener {
    final PopupHelper owner;

    OutsideTouchListener(PopupHelper owner) {
        this.owner = owner;
    }

	@Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        // Only ACTION_OUTSIDE is consumed; other events return false so the popup still receives
        // them.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.owner.popupWindow.dismiss();
            result = true;
        }
        return result;
    }
}
