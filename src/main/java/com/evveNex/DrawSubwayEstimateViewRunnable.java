/*
 * A Runnable that calls runSimulation on the given view each time it runs.
 */
package com.evveNex;

final class DrawSubwayEstimateViewRunnable implements Runnable {
	final DrawSubwayEstimateView view;
	
	DrawSubwayEstimateViewRunnable(
			DrawSubwayEstimateView view) {
		this.view = view;
	}
	
    @Override
    public final void run() {
        view.runSimulation();
    }
};
