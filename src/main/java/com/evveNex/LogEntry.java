/*
 * A mutable entry with status counters, a message, speed and progress, position, heading,
 * distance, a timestamp, a label and a level.
 */
package com.evveNex;

final class LogEntry {
    /**
     * These codes are instance fields, not static, so reading them needs a LogEntry object.
     */
    public final int TYPE_BASIC = 0;
    public final int TYPE_EXTENDED = 1;
    public final int TYPE_FULL = 2;

    public final int KIND_NONE = 0;
    public final int KIND_ONE = 1;
    public final int KIND_TWO = 2;
    public final int KIND_THREE = 3;

    public int status = 0;
    public int sequence = 0;
    public int count = 0;
    public int retries = 0;
    public String message = "";
    public float speed = 0.0f;
    public float progress = 0.0f;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double altitude = 0.0;
    public double heading = 0.0;
    public double distance = 0.0;
    public long timestamp = 0L;
    public String label = "";
    /**
     * Entries start at level TYPE_BASIC, which is 0.
     */
    public int level = TYPE_BASIC;
}
