/*
 * Plain mutable holder of a frame's length, status, sequence and timeout, plus fixed-size byte
 * arrays allocated at construction that callers fill and read directly.
 */
package com.evveNex;

// data frame state holder
final class DataFrame
{
	short length;                 
	int status;
	int sequence;
	int timeout;                    
	byte[] key = new byte[8];
	byte[] header = new byte[4];
	byte[] salt = new byte[16];
	byte[] payload = new byte[128];
	byte[] digest = new byte[32];
	byte[] token = new byte[40];
	byte[] nonce = new byte[16];
	byte[] tag = new byte[16];
	byte[] checksum = new byte[16];
	byte[] secret = new byte[16];
	byte[] buffer = new byte[50];
	byte[] text = new byte[33];
}
