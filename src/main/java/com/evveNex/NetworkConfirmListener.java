/*
 * Confirming the network dialog marks the chosen index as selected, sets teamCodeState to 1 so
 * completion offers to load the files, and starts the download.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

final class NetworkConfirmListener implements DialogInterface.OnClickListener {
    final LocationDialogHandler dialog;

    NetworkConfirmListener(final LocationDialogHandler dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        Log.i("Tel", "strSelNetwork=" + this.dialog.setup.btsKindLabel);
        // btsKindIndex comes from NetworkSelectListener; with no selection event it keeps its
        // earlier value.
        this.dialog.setup.btsTypeChecked[this.dialog.setup.btsKindIndex] = true;
        this.dialog.setup.teamCodeState = 1;
        this.dialog.setup.downloadFromQ1Server();
    }
}
