package com.evveNex;

/**
 * The HTTP screen's site name as bytes and its current and average throughput.
 */
final class HttpState
{
	byte[] siteName;
	long currentThroughput;
	long averageThroughput;
	
	HttpState()
	{
		siteName = new byte[256];
	}
}
