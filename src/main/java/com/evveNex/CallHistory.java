package com.evveNex;

/**
 * Call history record 0xD2D2 as replay reads it: a result word (0 = ok) and five text fields,
 * each named by its byte offset in the record.
 */
final class CallHistory
{
	int result;
	byte[] bytes16;
	byte[] bytes144;
	byte[] bytes272;
	byte[] bytes304;
	byte[] bytes336;
	
	CallHistory()
	{
		bytes16 = new byte[128];
		bytes144 = new byte[128];
		bytes272 = new byte[32];
		bytes304 = new byte[32];
		bytes336 = new byte[128];
	}
}
