package com.evveNex;

/**
 * All counters start at zero; buffer is a fixed eight-byte array.
 */
final class StatsRecord
{

	int lastValue;
	int total;
	int count;
	int average;
	int maximum;
    int peak;
    int minimum;
    int flags;
    byte[] buffer;
    
	public StatsRecord()
	{
		buffer = new byte[8];
	}

}
