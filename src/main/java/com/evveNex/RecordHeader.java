package com.evveNex;

// record header state holder
final class RecordHeader
{
	/**
	 * prefix and body start preallocated at 8 and 128 bytes.
	 */
	short length;                    
	byte[] prefix = new byte[8];
	byte[] body = new byte[128];
}
