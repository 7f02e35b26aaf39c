package com.evveNex;

/**
 * All ints start at zero. Text fields get 128 bytes each, header eight bytes and mac four.
 */
final class DeviceInfoBuffer
{
	int type;
	int status;
	int length;
	int signal;
	int count;
	int mode;
	int rate;
	int rssi;
	int channel;
	
	byte[] name;
	byte[] imei;
	byte[] serial;
	byte[] version;
	byte[] header;
	byte[] model;
	byte[] mac;
	
	public DeviceInfoBuffer()
	{
		header = new byte[8];
		mac = new byte[4];
		name = new byte[128];
		model = new byte[128];
		serial = new byte[128];
		imei = new byte[128];
		version = new byte[128];
	}
	
}
