package com.evveNex;

/**
 * The FTP plan record (0xD231). All ints start at zero. Path fields get 128 bytes each, header
 * eight bytes and version four.
 */
final class PlanInfo
{
	int transferMode;
	int callCount;
	int idleTime;
	int setupTime;
	int trafficTime;
	int fileSize;
	int retryCount;
	int secondInterval;
	int firstInterval;
	byte[] uploadPath;
	byte[] uploadGpsPath;
	byte[] uploadSrcPath;
	byte[] gpsUploadPath;
	byte[] header;
	byte[] gpsLogPath;
	byte[] version;

	public PlanInfo()
	{
		header = new byte[8];
		version = new byte[4];
		uploadPath = new byte[128];
		gpsLogPath = new byte[128];
		uploadSrcPath = new byte[128];
		gpsUploadPath = new byte[128];
		uploadGpsPath = new byte[128];
	}
}
