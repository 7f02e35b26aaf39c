/*
 * Dialog button listener for the main menu that sends a message with what = 1 and both arguments
 * -1 to the data pool's handler.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MainCallbackListener implements android.content.DialogInterface.OnClickListener {
    final menuPlanMain menu;

    MainCallbackListener(menuPlanMain menuplanmain) {
        menu = menuplanmain;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        menu.dataPool.getHandler().obtainMessage(1, -1, -1).sendToTarget();
    }
}
