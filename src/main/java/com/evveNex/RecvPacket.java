package com.evveNex;

/**
 * Buffers are sized once per instance: an 8-byte header and a 1024-byte payload.
 */
final class RecvPacket
{
	byte[] header;
	byte[] payload;
	int type;
	int length;
	int status;
	int flags;
	int checksum;
	int sequence;

	RecvPacket()
	{
		header = new byte[8];
		payload = new byte[1024];
	}
}
