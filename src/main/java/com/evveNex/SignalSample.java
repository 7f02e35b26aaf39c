/*
 * Plain holder for one sampled signal: its type, value bounds, step, count, sample array and
 * label.
 */
package com.evveNex;

final class SignalSample 
{
	/*
	 * SAMPLE VALUES
	 * */
	public int type;
	public int minValue;
	public int maxValue;
	public int stepSize;
	public int sampleCount;
	public int[] samples;
	public String label;
}
