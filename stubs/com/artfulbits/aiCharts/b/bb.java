// A stand-in for aiCharts' chart point (com.artfulbits.aiCharts.b.bb): x, y, label and attributes.
package com.artfulbits.aiCharts.b;

import java.util.HashMap;
import java.util.Map;

import android.graphics.Paint;

import com.artfulbits.aiCharts.d.n;

public class bb {
	public final double x;
	public final double y;
	String label;
	Paint labelPaint;
	boolean showLabel;
	private final Map<n<?>, Object> attributes = new HashMap<n<?>, Object>();

	public bb(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void c(String label) { this.label = label; }

	public void a(Paint paint) { labelPaint = paint; }

	public void a(boolean show) { showLabel = show; }

	public synchronized <T> void a(n<T> key, T value) { attributes.put(key, value); }

	synchronized Object get(n<?> key) { return attributes.get(key); }
}
