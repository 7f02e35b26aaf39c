package com.evveNex;

import android.os.Handler;
import android.os.Message;

/**
 * On every message, reloads the success overlay's points and adds it to the map view's overlay
 * list.
 */
final class BackgroundHandler extends Handler {
    final ResultMapGraph fm;

    BackgroundHandler(ResultMapGraph graph) {
        super();
        this.fm = graph;
    }

    @Override
    public final void handleMessage(Message msg) {
    	fm.items = fm.mapView.getOverlays();
    	
    	//clear previous all point..
    	fm.successOverlay.loadData();
    	fm.items.add(fm.successOverlay);
    }

}
