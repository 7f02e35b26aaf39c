/*
 * Spinner listener that stores the chosen position as the map's selected parameter, marks the data
 * pool as loading, waits 500 ms and starts the map's background thread.
 */
package com.evveNex;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

final class ParameterSelectListener implements AdapterView.OnItemSelectedListener {
    final ResultMap fm;

    ParameterSelectListener(ResultMap map) {
        super();
        this.fm = map;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    	fm.selectedParameter = position;
		
		fm.dataPool.setLoading(true);
		SystemClock.sleep(500);		
		fm.startBackgroundThread();		
	}

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
