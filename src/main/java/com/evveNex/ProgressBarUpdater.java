/*
 * Shows the parent window's indeterminate progress indicator while graphsVisible is true and hides
 * it otherwise.
 */
package com.evveNex;

final class ProgressBarUpdater implements Runnable {
	
	final ResultMapGraph graph;
	
	ProgressBarUpdater(ResultMapGraph graphArg) {
		graph = graphArg;
	}

	public final void run() {
		graph.getParent().setProgressBarIndeterminateVisibility(graph.graphsVisible);
	}
}
