package com.evveNex;

/**
 * The connected Wi-Fi network and the active network's type.
 */
final class WifiInfo2
{
	String networkType;
	String subtypeName;
	String ssid;
	String bssid;
	String macAddress;
	String capabilities;
	int rssi;
	int ipAddress;
	int networkId;
	int linkSpeed;
	int frequency;
	int wifiState;
	boolean wifiEnabled;
}
