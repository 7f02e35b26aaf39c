/*
 * Holds two single-byte fields and six byte arrays, allocated zero-filled at construction with
 * sizes 8, 6, 9, 8, 3 and 3.
 */
package com.evveNex;

final class FrameHeader
{
	byte type;
	byte flags;
	
	byte[] prefix;
	byte[] timeBytes;
	byte[] longitudeBytes;
	byte[] latitudeBytes;
	byte[] ext1;
	byte[] ext2;
	
	public FrameHeader()
	{
		prefix = new byte[8];
		timeBytes = new byte[6];
		longitudeBytes = new byte[9];
		latitudeBytes = new byte[8];
		ext1 = new byte[3];
		ext2 = new byte[3];
	
	}
}
