/*
 * Plain mutable holder for a chart's type, value range, bounds, size, colour and style, plus
 * fixed-size byte and float buffers.
 */
package com.evveNex;

final class ChartLayoutState {
    int type;
    float minValue;
    float maxValue;
    int left;
    int top;
    int right;
    int bottom;
    int width;
    int height;
    int color;
    int style;
    byte[] header = new byte[8];
    byte[] title = new byte[32];
    float[] values = new float[4];
}
