/*
 * Holds two shorts, length and messageId, and an 8-byte timeBytes array.
 */
package com.evveNex;

final class ShortPairRecord
{
	short length;
	short messageId;
	byte[] timeBytes;

	public ShortPairRecord()
	{
		timeBytes = new byte[8];
	}
	
}
