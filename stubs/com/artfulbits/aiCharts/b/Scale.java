// A stand-in for aiCharts' axis scale (unnamed in the app): minimum, maximum and tick interval; unset means automatic.
package com.artfulbits.aiCharts.b;

public class Scale {
	Double min;
	Double max;
	Double interval;
	final Axis axis;

	Scale(Axis axis) { this.axis = axis; }

	public void a(Double min) {
		this.min = min;
		axis.changed();
	}

	public void b(Double max) {
		this.max = max;
		axis.changed();
	}

	public void c(Double interval) {
		this.interval = interval;
		axis.changed();
	}
}
