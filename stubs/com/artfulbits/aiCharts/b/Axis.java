// A stand-in for aiCharts' chart axis (unnamed in the app): scale, title and label visibility.
package com.artfulbits.aiCharts.b;

public class Axis {
	final Scale scale = new Scale(this);
	String title;
	boolean showLabels = true;
	final a_2 area;

	Axis(a_2 area) { this.area = area; }

	public Scale a() { return scale; }

	public void a(String title) {
		this.title = title;
		changed();
	}

	public void a(boolean show) {
		showLabels = show;
		changed();
	}

	/** An X axis option whose argument was folded away; the plain drawing has no use for it. */
	public void d() {}

	/** A Y axis option whose argument was folded away; the plain drawing has no use for it. */
	public void f() {}

	void changed() { area.changed(); }
}
