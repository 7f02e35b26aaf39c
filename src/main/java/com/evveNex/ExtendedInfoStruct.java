/*
 * Mutable record: four ints and a short start at zero, and zero-filled byte buffers of 8, 4, 256
 * and 120 bytes are preallocated.
 */
package com.evveNex;

final class ExtendedInfoStruct {

	int count;
	int limit;
	int offset;
	int size;

	short type;

	byte [] reserved;
	byte [] tag;
	byte [] extra;
	byte [] body;
	
	ExtendedInfoStruct () {		
		count	=	0;
		limit	=	0;
		offset	=	0;
		size	=	0;
		
		type	=	0;
		reserved	=	new byte [ 8 ];
		tag		=	new byte [ 4 ];		
		extra	=	new byte [ 256 ];
		body	=	new byte [ 120 ];
		
	}

}
