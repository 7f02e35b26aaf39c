// A stand-in for aiCharts' point collection (com.artfulbits.aiCharts.b.be): the series' points in order.
package com.artfulbits.aiCharts.b;

import java.util.ArrayList;
import java.util.List;

public class be {
	private final ArrayList<bb> points = new ArrayList<bb>();
	final bh series;

	be(bh series) { this.series = series; }

	/** Adds a point. */
	public void b(bb point) {
		synchronized (points) { points.add(point); }
		series.changed();
	}

	/** Removes the first (oldest) point. */
	public void d() {
		synchronized (points) { if (!points.isEmpty()) points.remove(0); }
		series.changed();
	}

	/** Clears the points. */
	public void e() {
		synchronized (points) { points.clear(); }
		series.changed();
	}

	public int a() {
		synchronized (points) { return points.size(); }
	}

	/** The point at index. */
	public bb get(int index) {
		synchronized (points) { return points.get(index); }
	}

	List<bb> snapshot() {
		synchronized (points) { return new ArrayList<bb>(points); }
	}
}
