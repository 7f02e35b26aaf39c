/*
 * Shows msg.obj as a message on setup; senders must put a String there, because the cast fails on
 * any other type.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class MessageDisplayHandler extends Handler {
    final menu_setup2 setup;

    MessageDisplayHandler(final menu_setup2 setup) {
        this.setup = setup;
    }

    @Override
    public final void handleMessage(final Message msg) {
        this.setup.showMessage((String) msg.obj);
    }
}
