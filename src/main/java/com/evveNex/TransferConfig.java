/*
 * Holds transfer settings and counters as public fields with no methods: a fixed capacity of 8,
 * three int arrays of that length, read and write indices, counters starting at 0, version 2 and a
 * 10000 ms timeout. Callers keep the indices and count consistent themselves.
 */
package com.evveNex;

final class TransferConfig
{
    public final int capacity;

    public int readIndex;
    public int writeIndex;

    public int pending;
    public int retries;
    public int errors;
    public int dropped;

    public int[] slots;
    public int[] sendSlots;
    public int[] recvSlots;

    public int count;

    public int version;

    public long timeoutMillis;

    TransferConfig()
    {
        version = 2;
        timeoutMillis = 10000L;
        // capacity must be assigned before the three arrays below are sized from it, because Java
        // will not compile a read of this blank final before it is assigned.
        capacity = 8;
        readIndex = 0;
        writeIndex = 0;
        count = 0;
        pending = 0;
        retries = 0;
        errors = 0;
        dropped = 0;
        slots = new int[capacity];
        sendSlots = new int[capacity];
        recvSlots = new int[capacity];
    }
}
