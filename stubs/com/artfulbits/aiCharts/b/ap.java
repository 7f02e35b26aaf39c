// A stand-in for aiCharts' legend (com.artfulbits.aiCharts.b.ap): keeps dock, alignment and layout;
// ChartView draws it as the series names in their colours.
package com.artfulbits.aiCharts.b;

public class ap {
	ao dock = ao.Right;
	an alignment = an.Center;
	cd layout;

	public ap() {}

	public void a(ao dock) { this.dock = dock; }

	public void a(an alignment) { this.alignment = alignment; }

	public void a(cd layout) { this.layout = layout; }
}
