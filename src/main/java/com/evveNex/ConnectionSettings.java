/*
 * Plain holder of connection parameters with defaults: the three timeout fields start at 20000 and
 * pollCount at 10.
 */
package com.evveNex;

final class ConnectionSettings 
{
	public int retryLimit			= 0;
	public int flags				= 0;
	public int channel				= 0;
	public long lastUpdate			= 0;
	public int mode					= 1;
	public int status				= 0;
	public String code				= "1508";
	public long connectTimeout		= 20000;
	public long readTimeout			= 20000;
	public long writeTimeout		= 20000;
	public int pollCount			= 10;
	public int reserved				= 0;	
}
