/*
 * Mutable record with zeroed type and length and an 8-byte zero-filled data buffer.
 */
package com.evveNex;

final class FrameHeader2 {
	
	short type;
	int length;
	byte [] data;
	
	FrameHeader2() {
		type 	= 0;
		length	= 0;
		
		data = new byte [ 8 ];
	}	
}
