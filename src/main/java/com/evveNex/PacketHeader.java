package com.evveNex;

/**
 * Plain holder; data is allocated at 8 bytes on creation.
 */
final class PacketHeader {
    short code;
    byte[] data = new byte[8];
}
