/*
 * Single-choice listener for the map-type dialog that records the chosen index in menu.mode and
 * sets the data pool's map type.
 */
package com.evveNex;

import android.content.DialogInterface;

final class MainChoiceListener implements android.content.DialogInterface.OnClickListener {
    final menuPlanMain menu;

    MainChoiceListener(menuPlanMain menuplanmain) {
        menu = menuplanmain;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Any index is stored in mode, but only 0 and 1 change the map type; other indexes leave
        // it unchanged.
        menu.mode = i;
        switch (menu.mode) {
            case 0:
                menu.dataPool.setMapType(0);
                break;

            case 1:
                menu.dataPool.setMapType(1);
                break;
        }
        // Clicks on a single-choice list do not close the dialog by themselves, so it is dismissed
        // here.
        dialoginterface.dismiss();
    }
}
