/*
 * Mutable record with an rssi int at zero and six zero-filled buffers: 8 bytes for bssid, 128 each
 * for ssid, password and raw, and 32 each for key and salt.
 */
package com.evveNex;

final class ProfileStruct {

    int rssi;

	byte [] bssid;
	byte [] ssid;	
	byte [] password;
	byte [] key;
	byte [] salt;
	byte [] raw;

	ProfileStruct() {
        rssi		=	0;

		bssid		= 	new byte [ 8  ];
		ssid		= 	new byte [ 128  ];
        password	= 	new byte [ 128  ];
        key			=   new byte [ 32  ];
        salt		=   new byte [ 32  ];
        raw			=   new byte [ 128  ];
	}
	
}
