package com.evveNex;

/**
 * Mutable holder whose public fields start as null and zero.
 */
final class ResponseHolder
{
	public SignalSample sample;
	public int length;
	public int status;

	public ResponseHolder()
	{}
	
}
