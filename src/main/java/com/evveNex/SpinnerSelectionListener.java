/*
 * On each spinner pick, stores the position as the graph's parameterType, marks the data pool
 * busy, blocks for half a second, then starts the graph's background thread.
 */
package com.evveNex;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	
	final ResultMapGraph graph;
	
	SpinnerSelectionListener(ResultMapGraph graphArg) {
		graph = graphArg;
	}

	public final void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
		graph.parameterType = position;
		graph.dataPool.setBusy(true);
		SystemClock.sleep(500);
		graph.startBackgroundThread();
	}

	public final void onNothingSelected(AdapterView<?> adapterview) {
	}
}
