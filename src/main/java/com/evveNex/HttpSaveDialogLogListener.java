/*
 * Dialog button listener that logs and then calls menu.createSaveAsFile. HttpPlanSaveAsListener
 * makes the same call when no existing file has the chosen name.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

final class HttpSaveDialogLogListener implements android.content.DialogInterface.OnClickListener {
    final menuPlanHTTPTest menu;

    HttpSaveDialogLogListener(menuPlanHTTPTest menuplanhttptest) {
        menu = menuplanhttptest;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        Log.i("Tel", String.format("1....SaveAs_FileSave()...Dialog", new Object[0]));
        menu.createSaveAsFile();
    }
}
