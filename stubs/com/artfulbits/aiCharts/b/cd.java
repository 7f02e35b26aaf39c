// A stand-in for aiCharts' legend item layout (com.artfulbits.aiCharts.b.cd): one row per series.
package com.artfulbits.aiCharts.b;

public class cd {
	public cd() {}
}
