/*
 * Dialog button handler with an empty onClick, so the button only closes the dialog.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ServerSetupDismissListener implements DialogInterface.OnClickListener {
    final menuServerSetup setup;

    ServerSetupDismissListener(final menuServerSetup setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
