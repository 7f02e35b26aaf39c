/*
 * Plain holder grouping a chart object, a label and an index with the activity that constructs it.
 */
package com.evveNex;

public final class tmpSeries {
	public com.artfulbits.aiCharts.b.bh chart;

	public String label;

	public int index;

	final ViewGraphWifiRssiAct owner;

	public tmpSeries(ViewGraphWifiRssiAct owner) {
		this.owner = owner;
	}
}
