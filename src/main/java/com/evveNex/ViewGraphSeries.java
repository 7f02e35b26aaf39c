package com.evveNex;

/**
 * Plain holder bound to one owner activity; callers set the fields.
 */
public final class ViewGraphSeries {
	public com.artfulbits.aiCharts.b.bh chart;

	public String label;

	public int index;

	final ViewGraphWifiRssiAct owner;

	public ViewGraphSeries(ViewGraphWifiRssiAct owner) {
		this.owner = owner;
	}
}
