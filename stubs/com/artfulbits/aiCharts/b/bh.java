// A stand-in for aiCharts' chart series (com.artfulbits.aiCharts.b.bh): name, type, area, points,
// colours and attributes, drawn by ChartView.
package com.artfulbits.aiCharts.b;

import java.util.HashMap;
import java.util.Map;

import com.artfulbits.aiCharts.ChartView;
import com.artfulbits.aiCharts.d.aj;
import com.artfulbits.aiCharts.d.n;

public class bh {
	public final String name;
	public final aj type;
	String areaName;
	private final be points = new be(this);
	Integer fillColor;
	Integer lineColor;
	public int paletteColor = 0xff1e90ff;
	int lineWidth = 1;
	boolean showLabels;
	private final Map<n<?>, Object> attributes = new HashMap<n<?>, Object>();
	public ChartView chart;

	public bh(String name, aj type) {
		this.name = name;
		this.type = type;
	}

	/** Binds the series to the area of that name. */
	public void d(String areaName) {
		this.areaName = areaName;
		changed();
	}

	public be y() { return points; }

	/** Fill (back) colour. */
	public void a(int color) {
		fillColor = color;
		changed();
	}

	/** Line (outline) colour. */
	public void b(int color) {
		lineColor = color;
		changed();
	}

	/** The line colour in use. */
	public int q() { return lineColor != null ? lineColor : paletteColor; }

	/** The palette colour given when the series was added to a chart. */
	public int g() { return paletteColor; }

	/** Line width. */
	public void c(int width) {
		lineWidth = width;
		changed();
	}

	/** Shows point labels. */
	public void b(boolean show) {
		showLabels = show;
		changed();
	}

	public synchronized <T> void a(n<T> key, T value) {
		attributes.put(key, value);
		changed();
	}

	synchronized Object get(n<?> key) { return attributes.get(key); }

	void changed() {
		ChartView c = chart;
		if (c != null) c.postInvalidate();
	}
}
