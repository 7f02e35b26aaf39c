/*
 * Pairs a sheet column number with the graph that owns it.
 */
package com.evveNex;

public final class ColumnRef {
	
	final ResultMapGraph graph;
	int column;
	
	public ColumnRef(ResultMapGraph graphArg, int newColumn) {
		graph = graphArg;
		column = newColumn;
	}
}
