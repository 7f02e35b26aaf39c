/*
 * Data holder with an 8-byte header and two integer fields.
 */
package com.evveNex;

final class HeaderPacket
{
	byte[] header;
	int type;
	int length;

	HeaderPacket()
	{
		header = new byte[8];
	}
}
