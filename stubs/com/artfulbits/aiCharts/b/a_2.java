// A stand-in for aiCharts' chart area (com.artfulbits.aiCharts.b.a_2): a name and its X and Y axes.
package com.artfulbits.aiCharts.b;

import java.util.concurrent.atomic.AtomicInteger;

import com.artfulbits.aiCharts.ChartView;

public class a_2 {
	private static final AtomicInteger count = new AtomicInteger();

	private final String name = "Area" + count.incrementAndGet();
	private final Axis xAxis = new Axis(this);
	private final Axis yAxis = new Axis(this);
	public ChartView chart;

	public a_2() {}

	public String a() { return name; }

	/** X axis. */
	public Axis b() { return xAxis; }

	/** Y axis. */
	public Axis c() { return yAxis; }

	void changed() {
		ChartView c = chart;
		if (c != null) c.postInvalidate();
	}
}
