/*
 * Mutable record with a zeroed rssi and zero-filled buffers: an 8-byte bssid, 32-byte ssid,
 * password and key, 512-byte ies, 128-byte raw and four float weights.
 */
package com.evveNex;

final class ScanResultStruct {

    int rssi;

	byte [] bssid;
	byte [] ssid;	
	byte [] password;
	byte [] key;
	byte [] ies;
	byte [] raw;

	float [] weights;
	
	ScanResultStruct() {
        rssi		=	0;

		bssid		= 	new byte [ 8 ];
		ssid		= 	new byte [ 32 ];
        password	= 	new byte [ 32 ];
        key			=   new byte [ 32 ];
        ies			= 	new byte [ 512  ];
        raw			=   new byte [ 128  ];
        
        weights		=	new float [ 4  ];
	}
}
