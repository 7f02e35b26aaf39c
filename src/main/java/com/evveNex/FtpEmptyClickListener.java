/*
 * Dialog button listener tied to a menuPlanFTPTest screen; its click does nothing, so the button
 * only closes the dialog.
 */
package com.evveNex;

import android.content.DialogInterface;

final class FtpEmptyClickListener implements android.content.DialogInterface.OnClickListener {
    final menuPlanFTPTest menu;

    FtpEmptyClickListener(menuPlanFTPTest menuplanftptest) {
        menu = menuplanftptest;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
