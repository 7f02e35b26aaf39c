package com.evveNex;

import android.util.Log;

final class BackgroundTask implements Runnable {
    final ResultMap fm;

    BackgroundTask(ResultMap map) {
        super();
        this.fm = map;
    }

    @Override
    public final void run() {
        try {
            // Queues empty message 0 on the map's UI handler 100 ms later. Exceptions are only
            // logged.
            this.fm.uiHandler.sendEmptyMessageDelayed(0, 100);
        } catch (Exception e) {
        	Log.i("Tel", "[ResultMap]m_Handler Error : "+e.getMessage());
        }
    }
}
