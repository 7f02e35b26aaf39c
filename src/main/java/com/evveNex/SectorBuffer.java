package com.evveNex;

/**
 * The HTTP plan record (0xD241). Allocates 30 site names of 256 bytes each, 7680 bytes in all.
 */
final class SectorBuffer
{
	int repeatCount;
	int siteTotal;
	int timeLimit;
	int dropTime;
	byte[] header;
	byte[] version;
	byte[][] siteNameBytes;
	
	//
	//	Initializer
	//
	
	public SectorBuffer()
	{
		header = new byte[8];
		version = new byte[4];
		siteNameBytes = new byte[30][256];
	}
}
