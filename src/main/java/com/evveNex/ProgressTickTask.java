/*
 * Runnable that asks ftpSecondHandler for an empty message one second later, and logs any
 * exception raised while posting.
 */
package com.evveNex;

import android.util.Log;

final class ProgressTickTask implements Runnable {
    final menu_setup2 setup;

    ProgressTickTask(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void run() {
        try {
            this.setup.ftpSecondHandler.sendEmptyMessageDelayed(0, 1000L);
        } catch (Exception obj) {
            Log.i("Tel", "[menu_setup2]bsDataDownloadProgress Exp Err..." + obj.getMessage());
        }
    }
}
