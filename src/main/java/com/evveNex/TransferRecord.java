/*
 * Plain mutable holder for one transfer entry's name, server, path, port, file details, count,
 * user, timeout and enabled flag.
 */
package com.evveNex;

final class TransferRecord {
    int index;
    String name;
    int type;
    String host;
    String path;
    int port;
    int fileSize;
    int count;
    String user;
    int timeout;
    boolean enabled;
    String fileName;
    String serverPath;
}
