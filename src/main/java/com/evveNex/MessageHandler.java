/*
 * Handler that calls drawMarkers on the map activity for every message, whatever the message
 * contains.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final ResultMap fm;

    MessageHandler(ResultMap map) {
        super();
        this.fm = map;
    }

    @Override
    public final void handleMessage(Message msg) {
    	this.fm.drawMarkers();

    }

}
