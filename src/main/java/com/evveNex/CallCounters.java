package com.evveNex;

/**
 * The call state screen's figures for the current test kind: idle, setup and traffic times, the
 * BSSID text (32 bytes), the progress, the try and total counts, the result counts and four spare
 * slots.
 */
final class CallCounters
{
	int idleSeconds;
	float setupSeconds;
	long trafficSeconds;
	byte[] bssid;
	int progressPercent;
	int tryCount;
	int totalCount;
	int successCount;
	int timeoutCount;
	int dropCount;
	int failCount;
	int attemptCount;
	int[] spare;
	
	CallCounters()
	{
		bssid = new byte[32];
		spare = new int[4];
	}
}
