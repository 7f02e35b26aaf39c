/*
 * Data holder with an 8-byte header, a 1024-byte url buffer and six integer fields.
 */
package com.evveNex;

final class RecvPacket
{
	byte[] header;
	byte[] url;
	int callId;
	int successCount;
	int lostCount;
	int failCount;
	int dropCount;
	int callState;

	RecvPacket()
	{
		header = new byte[8];
		url = new byte[1024];
	}
}
