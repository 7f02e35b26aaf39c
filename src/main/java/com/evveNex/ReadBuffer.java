/*
 * Holds seven int fields, an 8-byte header and a 256-byte data array.
 */
package com.evveNex;

final class ReadBuffer
{
	int offset;	
	int state;
	int flags;
	int status;
	
	int length;
	int mark;
	int limit;
	
	byte[] header;
	byte[] data;
	
	public ReadBuffer()
	{
		header = new byte[8];
		data = new byte[256];
	}
}
