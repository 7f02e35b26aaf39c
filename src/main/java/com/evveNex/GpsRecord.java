/*
 * A record holding latitude and longitude doubles, time values, a type code and an 8-byte array.
 */
package com.evveNex;

final class GpsRecord {
    byte[] header = new byte[8];
    double latitude;
    double longitude;
    long duration;
    short recordType;
    long time;
}
