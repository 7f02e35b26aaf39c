package com.evveNex;

/**
 * Name of the active network's type, shown by mainViewIdle when the network is not Wi-Fi.
 */
final class NetworkTypeInfo
{
	String typeName;
}
