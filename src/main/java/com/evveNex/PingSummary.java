package com.evveNex;

/**
 * The ping summary the ping screens show: the sent, received and lost counts as text, four round
 * trip times (current, min, max, average) and the last log line. Replay fills it from record
 * 0xD2D5 when its result word is 0.
 */
final class PingSummary
{
	int result;
	
	byte[] sentCount;
	byte[] receivedCount;
	byte[] lostCount;
	float[] rtt;
	byte[] logLine;
	
	PingSummary()
	{
		sentCount = new byte[32];
		receivedCount = new byte[32];
		lostCount = new byte[32];
		rtt = new float[4];
		logLine = new byte[512];
	}
}
