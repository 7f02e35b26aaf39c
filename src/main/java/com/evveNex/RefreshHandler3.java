/*
 * Any message, whatever it holds, makes setup refresh itself on this handler's thread.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler3 extends Handler {
    final menu_setup2 setup;

    RefreshHandler3(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void handleMessage(final Message msg) {
        this.setup.refresh();
    }
}
