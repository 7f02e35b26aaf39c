/*
 * Dialog button handler that logs a marker and calls the setup screen's saveAsPlan without
 * checking for an existing file.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;

final class SaveAsDialogListener implements DialogInterface.OnClickListener {
    final menuServerSetup setup;

    SaveAsDialogListener(menuServerSetup setup) {
        this.setup = setup;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        Log.i("Tel", String.format("1....SaveAs_FileSave()...Dialog", new Object[0]));
        this.setup.saveAsPlan();
    }
}
