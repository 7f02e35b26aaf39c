package com.evveNex;

/**
 * A fixed-layout record with two 512-byte arrays, 64-byte name and path arrays, and size and
 * timestamp longs.
 */
final class FileInfoRecord {
    short recordType;
    long size;
    long timestamp;
    byte[] header = new byte[8];
    byte[] reserved = new byte[4];
    byte[] data = new byte[512];
    byte[] buffer = new byte[512];
    byte[] name = new byte[64];
    byte[] path = new byte[64];
}
