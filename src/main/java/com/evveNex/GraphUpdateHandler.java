package com.evveNex;

import android.util.Log;

	final class GraphUpdateHandler implements Runnable {
	    final ResultMapGraph fm;
	
	    GraphUpdateHandler(ResultMapGraph graph) {
	        super();
	        this.fm = graph;
	    }
	
	    @Override
	    public final void run() {
	    	// Sends empty message 0 to the graph update handler at once, then logs.
	    	fm.graphUpdateHandler.sendEmptyMessage(0);
	    	Log.i("Tel", "[ReplayTable] DebugScreenInfoProcessing ");			
			
	    }
	}
