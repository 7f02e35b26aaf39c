/*
 * Runnable that queues a message with arg1 and arg2 both 0 on btsHandler, delivered 100 ms later
 * on that handler's thread; any exception while posting is only logged.
 */
package com.evveNex;

import android.os.Message;
import android.util.Log;

final class DownloadWarningTask implements Runnable {
    final menu_setup2 setup;

    DownloadWarningTask(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void run() {
        try {
            final Message obtainMessage = this.setup.btsHandler.obtainMessage();
            obtainMessage.arg1 = 0;
            obtainMessage.arg2 = 0;
            this.setup.btsHandler.sendMessageDelayed(obtainMessage, 100L);
        } catch (Exception obj) {
            Log.i("Tel", "[smartDM]DownloadingWaringProgress Exception Error..." + obj.getMessage());
        }
    }
}
