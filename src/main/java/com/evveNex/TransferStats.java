/*
 * Plain holder of one transfer's state, counters, times and rates; the three counters start at
 * zero.
 */
package com.evveNex;

final class TransferStats 
{
	public int state;
	public int startCount = 0;
	public int errorCount = 0;
	public int retryCount = 0;
	public long startTime;
	public long endTime;
	public long totalTime;
	public long elapsedTime;
	public float lastRate;
	public float averageRate;
	public float peakRate;
}
