/*
 * Each message queues an empty message to ftpDownloadHandler 100 ms later, so one tick becomes a
 * delayed download step.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class TickHandler extends Handler {
    final menu_setup2 setup;

    TickHandler(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void handleMessage(final Message msg) {
        this.setup.ftpDownloadHandler.sendEmptyMessageDelayed(0, 100L);
    }
}
