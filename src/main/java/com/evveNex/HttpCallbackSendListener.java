/*
 * Dialog button listener that gets a message with what = 1 and both arguments -1 from the data
 * pool's handler and sends it, leaving that handler to act on it.
 */
package com.evveNex;

import android.content.DialogInterface;

final class HttpCallbackSendListener implements android.content.DialogInterface.OnClickListener {
    final menuPlanHTTPTest menu;

    HttpCallbackSendListener(menuPlanHTTPTest menuplanhttptest) {
        menu = menuplanhttptest;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        menu.dataPool.getHandler().obtainMessage(1, -1, -1).sendToTarget();
    }
}
