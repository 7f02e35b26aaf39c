/*
 * Data holder with an 8-byte header, a 4-byte code, a 1024-byte payload and three integers.
 */
package com.evveNex;

final class SendPacket
{
	byte[] header;
	byte[] code;
	byte[] payload;
	int type;
	int length;
	int sequence;

	SendPacket()
	{
		header = new byte[8];
		code = new byte[4];
		payload = new byte[1024];
	}
}
