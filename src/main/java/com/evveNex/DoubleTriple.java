/*
 * Plain holder of three doubles, rate, time and bytes, each starting at zero.
 */
package com.evveNex;

final class DoubleTriple
{
	double rate;
	double time;
	double bytes;

	public DoubleTriple()
	{}
}
