package com.evveNex;

/**
 * Allocates 30 sectors of 256 bytes each, 7680 bytes in all.
 */
final class SectorBuffer
{
	int checksum;
	int index;
	int sectorCount;
	int sectorSize;
	byte[] header;
	byte[] tag;
	byte[][] sectors;
	
	//
	//	Initializer
	//
	
	public SectorBuffer()
	{
		header = new byte[8];
		tag = new byte[4];
		sectors = new byte[30][256];
	}
}
