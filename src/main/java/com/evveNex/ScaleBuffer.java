/*
 * Holds an x/y offset pair and a nine-element int array, zero-filled at creation, tied to one
 * DrawSubwayEstimateView.
 */
package com.evveNex;

final class ScaleBuffer {

    public float offsetX;

    public float offsetY;

    public int[] values;

    final DrawSubwayEstimateView view;

    ScaleBuffer(final DrawSubwayEstimateView view) {
        this.view = view;
        values = new int[9];
    }
}
