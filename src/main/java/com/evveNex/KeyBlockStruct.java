/*
 * Mutable record: three zeroed int fields plus preallocated zero-filled buffers of 128, 20 and 20
 * bytes.
 */
package com.evveNex;

final class KeyBlockStruct {

	int flags;
	int seq;
	int ack;
	
	byte [] key;
	byte [] mac;
	byte [] payload;
	
	KeyBlockStruct () {		
		flags	=	0;
		seq		=	0;
		ack		=	0;
		
		payload	=	new byte [ 128 ];
        key     = 	new byte [ 20  ];
        mac     = 	new byte [ 20  ];
	}

}
