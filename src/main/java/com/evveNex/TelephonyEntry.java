package com.evveNex;

/**
 * The phone state that viewRfInfoAct reads from TelephonyManager on each pass.
 */
final class TelephonyEntry
{
	int rssi;
	String networkOperator;
	String deviceId;
	String subscriberId;
	String lineNumber;
	String dataState;
	String networkType;
	String simState;
}
