package com.evveNex;

import android.util.Log;

final class BackgroundTask2 implements Runnable {
    final ResultMapGraph fm;

    BackgroundTask2(ResultMapGraph graph) {
        super();
        this.fm = graph;
    }

    @Override
    public final void run() {
        try {
        	// Queues empty message 0 on the graph's background handler 100 ms later. Exceptions
        	// are only logged.
        	this.fm.backgroundHandler.sendEmptyMessageDelayed(0, 100);
        } catch (Exception e) {
        	Log.i("Tel", "[ResultMap]m_Handler Error : "+e.getMessage());
        }
    }
}
