/*
 * A plain holder: the constructor copies its seven arguments into the fields in order, and every
 * field except activity stays writable afterwards.
 */
package com.evveNex;

/**
 * One Wi-Fi scan result of viewRfInfoAct's sorted scan list.
 */
final class ScanEntry
{
	final viewRfInfoAct			activity;

	String ssid;
	String bssid;
	int level;
	int frequency;
	int channel;
	String capabilities;

	ScanEntry( viewRfInfoAct activity, String ssid, String bssid, int level, int frequency, int channel, String capabilities )
	{
		this.activity = activity;
		this.ssid = ssid;
		this.bssid = bssid;
		this.level = level;
		this.frequency = frequency;
		this.channel = channel;
		this.capabilities = capabilities;
	}
}
