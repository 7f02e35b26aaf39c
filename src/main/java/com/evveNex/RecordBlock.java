/*
 * Plain holder of an index, a count and fixed-size byte arrays for record fields.
 */
package com.evveNex;

// record block state holder
final class RecordBlock
{
	int index;                       
	int count;
	byte[] timestamp = new byte[8];
	byte[] flags = new byte[4];
	byte[] name = new byte[128];
	byte[] address = new byte[128];
	byte[] description = new byte[128];
}
