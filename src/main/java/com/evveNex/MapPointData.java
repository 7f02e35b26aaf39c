/*
 * Holds one plotted point's value and coordinates; it starts out disabled.
 */
package com.evveNex;

public final class MapPointData {
	
	final ResultMapGraph graph;
	boolean enabled;
	double value;
	double latitude;
	double longitude;
	
	public MapPointData(ResultMapGraph graphArg) {
		graph = graphArg;
		enabled = false;
	}
}
