/*
 * Server connection settings whose host is read from globalDataPool each time an instance is
 * created; port defaults to 21.
 */
package com.evveNex;

final class ServerConfig2 
{
	int mode							= 1;
	String host							= globalDataPool.getDataServerHost();
	String username						= "test";
	String password						= "test";
	int port      						= 21;
}
