/*
 * Plain holder for five strings and four ints with no logic; each field starts at null or 0.
 */
package com.evveNex;

final class FileInfo
{
    String name;
    String path;
    String type;
    String label;
    String extra;

    int    width;
    int    height;
    int    offsetX;
    int    offsetY;

    FileInfo()
    {
    }
}
