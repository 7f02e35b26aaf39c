/*
 * Plain mutable record of one connection's server fields and scanned Wi-Fi details such as SSID,
 * RSSI and channel.
 */
package com.evveNex;

final class ConnectionInfo {
    int id;
    int type;
    int port;
    int status;
    String host;
    String user;
    String path;
    String ssid;
    String bssid;
    String capabilities;
    int rssi;
    int frequency;
    int channel;
    int count;
    long timestamp;
}
