// A stand-in for aiCharts' chart types (com.artfulbits.aiCharts.d.aj): line types and the filled area type.
package com.artfulbits.aiCharts.d;

public final class aj {
	/** Line. */
	public static final aj c = new aj(false);
	/** Line. */
	public static final aj d = new aj(false);
	/** Filled area. */
	public static final aj l = new aj(true);

	public final boolean filled;

	private aj(boolean filled) { this.filled = filled; }
}
