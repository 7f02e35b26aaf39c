/*
 * Dialog handler that posts message code 1, with both arguments -1, to the service handler
 * obtained from the setup screen's application.
 */
package com.evveNex;

import android.content.DialogInterface;

final class FlushServerMessageListener implements DialogInterface.OnClickListener {
    final menuServerSetup setup;

    FlushServerMessageListener(menuServerSetup setup) {
        this.setup = setup;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.setup.application.getServiceHandler().obtainMessage(1, -1, -1).sendToTarget();
    }
}
