package com.evveNex;

/**
 * The VOD screen's traffic text as bytes and its current and average rates.
 */
final class DisplayInfo
{
	byte[] trafficText;
	long curRate;
	long avgRate;
	
	DisplayInfo()
	{
		trafficText = new byte[128];
	}
}
