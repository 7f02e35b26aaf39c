/*
 * Dialog button listener for a menuPlanFTPTest screen whose neutral press runs no code, so the
 * dialog simply closes.
 */
package com.evveNex;

import android.content.DialogInterface;

final class FtpNeutralClickListener implements android.content.DialogInterface.OnClickListener {
    final menuPlanFTPTest menu;

    FtpNeutralClickListener(menuPlanFTPTest menuplanftptest) {
        menu = menuplanftptest;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
