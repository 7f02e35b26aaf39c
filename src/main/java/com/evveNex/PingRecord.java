package com.evveNex;

/**
 * The ping result record refilled from the live stats on every ping result message: a 32-byte
 * header, the counters and four round trip times (current, min, max, average).
 */
final class PingRecord
{
	int recordType;
	float uploadSpeed;
	float downloadSpeed;
	byte[] header;
	int attemptCount;
	int sentCount;
	int sentFailCount;
	int receivedCount;
	int receivedFailCount;
	int timeoutCount;
	int lostCount;
	int errorCount;
	float[] rtt;
	
	PingRecord()
	{
		header = new byte[32];
		rtt = new float[4];
	}
}
