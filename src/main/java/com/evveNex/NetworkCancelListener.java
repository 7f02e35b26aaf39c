/*
 * Cancel button for the network dialog; onClick does nothing, so pressing it only closes the
 * dialog.
 */
package com.evveNex;

import android.content.DialogInterface;

final class NetworkCancelListener implements DialogInterface.OnClickListener {
    final LocationDialogHandler dialog;

    NetworkCancelListener(final LocationDialogHandler dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
