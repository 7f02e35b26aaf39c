/*
 * Dialog button listener for the HTTP test screen whose click has no effect other than letting the
 * dialog close.
 */
package com.evveNex;

import android.content.DialogInterface;

final class HttpNoopListener implements android.content.DialogInterface.OnClickListener {
    final menuPlanHTTPTest menu;

    HttpNoopListener(menuPlanHTTPTest menuplanhttptest) {
        menu = menuplanhttptest;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
