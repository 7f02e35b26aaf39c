/*
 * Cancel handler for the Save As dialog; onClick does nothing, so pressing Cancel only closes the
 * dialog.
 */
package com.evveNex;

import android.content.DialogInterface;

final class CancelSaveListener implements DialogInterface.OnClickListener {
    final ServerSetupClickListener parent;

    CancelSaveListener(ServerSetupClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
    }
}
