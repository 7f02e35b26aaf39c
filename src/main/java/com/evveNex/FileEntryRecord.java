package com.evveNex;

/**
 * A fixed-layout record whose byte arrays have fixed sizes, for example three 41-byte arrays, plus
 * short and byte fields.
 */
final class FileEntryRecord {
    short recordType;
    int length;
    byte[] header = new byte[8];
    byte[] reserved = new byte[4];
    byte[] name = new byte[41];
    byte[] description = new byte[41];
    byte[] path = new byte[41];
    short index;
    short count;
    byte flag1;
    byte flag2;
    short version;
}
