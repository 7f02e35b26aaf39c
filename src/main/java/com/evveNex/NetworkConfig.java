/*
 * Plain holder of network defaults: 1000 ms and 2000 ms timeouts, 2 retries, a 32 KB buffer, a
 * block size of 64 and a fixed test host name.
 */
package com.evveNex;

final class NetworkConfig {
    public int timeoutMs = 1000;
    public int readTimeoutMs = 2000;
    public int retryCount = 2;
    public int bufferSizeKb = 32;
    public int blockSize = 64;
    public String testHost = "www.yahoo.com";
}
