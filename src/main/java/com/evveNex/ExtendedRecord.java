package com.evveNex;

/**
 * A fixed-layout record of numeric fields and byte arrays allocated with set lengths, for example
 * a 16-byte name and twelve ints.
 */
final class ExtendedRecord {
    short recordType;
    byte[] code = new byte[3];
    byte[] flags = new byte[2];
    byte[] header = new byte[8];
    byte[] name = new byte[16];
    byte[] reserved1 = new byte[2];
    byte[] reserved2 = new byte[2];
    byte[] reserved3 = new byte[2];
    byte[] user = new byte[16];
    long size;
    long timestamp;
    int[] values = new int[12];
}
