/*
 * Record with a zeroed length, a 4-byte tag and an 8-byte key.
 */
package com.evveNex;

final class SmallBufferStruct {

	int length;

	byte [] tag;
	byte [] key;
    
	SmallBufferStruct () {		
		length	=	0;

		tag		=	new byte [ 4 ];
		key		=	new byte [ 8 ];
	}

}
