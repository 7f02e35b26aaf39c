package com.evveNex;

/**
 * Both shorts start at zero; data is a fixed eight-byte array.
 */
final class ShortPairRecord
{
	short first;
	short second;
	byte[] data;

	public ShortPairRecord()
	{
		data = new byte[8];
	}
	
}
