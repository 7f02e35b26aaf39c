/*
 * Button handler for a menuServerSetup dialog that ignores the click; the setup reference is never
 * used.
 */
package com.evveNex;

import android.content.DialogInterface;

final class EmptyServerListener implements DialogInterface.OnClickListener {
    final menuServerSetup setup;

    EmptyServerListener(menuServerSetup setup) {
        this.setup = setup;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
    }
}
