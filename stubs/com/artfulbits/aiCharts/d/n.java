// A stand-in for aiCharts' attribute keys (com.artfulbits.aiCharts.d.n): series break mode and point break.
package com.artfulbits.aiCharts.d;

public final class n<T> {
	/** Series key: break mode. */
	public static final n<o> d = new n<o>("BreakMode");
	/** Point key: the line is broken at this point (in Manual break mode). */
	public static final n<Boolean> f = new n<Boolean>("Break");

	public final String name;

	private n(String name) { this.name = name; }
}
