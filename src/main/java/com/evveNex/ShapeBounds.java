/*
 * Holds left, top, right and bottom floats and an untyped list, empty at creation, tied to one
 * DrawSubwayEstimateView.
 */
package com.evveNex;

import java.util.ArrayList;

final class ShapeBounds {

    public float left;

    public float top;

    public float right;

    public float bottom;

    final DrawSubwayEstimateView view;

    ArrayList items;

    ShapeBounds(final DrawSubwayEstimateView view) {
        this.view = view;
        items = new ArrayList();
    }
}
