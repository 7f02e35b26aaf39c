/*
 * Public holder for a SignalSample plus two ints, stopIndex and lineId.
 */
package com.evveNex;

final class ResponseHolder
{
	public SignalSample station;
	public int stopIndex;
	public int lineId;

	public ResponseHolder()
	{}
	
}
