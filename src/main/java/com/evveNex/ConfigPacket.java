/*
 * Data holder with an 8-byte header, a 4-byte code, two 32-byte key arrays and integer fields that
 * start at zero.
 */
package com.evveNex;

final class ConfigPacket
{
	byte[] header;
	byte[] code;
	int type;
	int mode;
	int count;
	int offset;
	int length;
	byte[] keyA;
	byte[] keyB;
	int index;
	int version;
	int flags;
	int status;

	ConfigPacket()
	{
		header = new byte[8];
		code = new byte[4];
		keyA = new byte[0x20];
		keyB = new byte[0x20];
	}
}
