/*
 * Dialog button listener for a menuPlanHTTPTest screen whose click runs no code beyond the
 * dialog's own closing.
 */
package com.evveNex;

import android.content.DialogInterface;

final class HttpExtraNoopListener implements android.content.DialogInterface.OnClickListener {
    final menuPlanHTTPTest menu;

    HttpExtraNoopListener(menuPlanHTTPTest menuplanhttptest) {
        menu = menuplanhttptest;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
