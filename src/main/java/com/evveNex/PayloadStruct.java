/*
 * Mutable record with five zeroed ints and a zeroed short, plus zero-filled buffers of 8, 4 and
 * 256 bytes.
 */
package com.evveNex;

final class PayloadStruct {

	int extra;
	int count;
	int limit;
	int offset;
	int size;

	short type;

	byte [] reserved;
	byte [] tag;
	byte [] body;
	
	PayloadStruct () {		
		extra	=	0;
		count	=	0;
		limit	=	0;
		offset	=	0;
		size	=	0;
		
		type	=	0;
		reserved	=	new byte [ 8 ];
		tag		=	new byte [ 4 ];		
		body	=	new byte [ 256 ];
	}

}
