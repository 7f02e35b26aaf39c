/*
 * Plain holder of result counts, an elapsed time, a call state and an eight-byte buffer.
 */
package com.evveNex;

final class RfBinRecord
{

	int callId;
	int successCount;
	int lostCount;
	int failCount;
	int dropCount;
    int pendCount;
    int elapsedTime;
    int callState;
    byte[] buffer;
    
	public RfBinRecord()
	{
		buffer = new byte[8];
	}

}
