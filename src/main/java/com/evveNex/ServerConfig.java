/*
 * FTP login settings: the host comes from the global data pool, with fixed user name and password
 * values and port 21, the standard FTP control port.
 */
package com.evveNex;

final class ServerConfig {
    String host;
    String password;
    int port;
    String userName;

    ServerConfig() {
        this.host = globalDataPool.getDataServerHost();
        this.userName = "ftpuser";
        this.password = "PASSWORD_PLACEHOLDER";
        this.port = 21;
    }
}
