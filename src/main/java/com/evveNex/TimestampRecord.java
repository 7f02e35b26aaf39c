/*
 * Holds three longs, endTime, startTime and duration, plus an 8-byte array.
 */
package com.evveNex;

final class TimestampRecord
{
	long endTime;
	long startTime;
	long duration;
	byte[] data;

	public TimestampRecord()
	{
		data = new byte[8];
	}
	
}
