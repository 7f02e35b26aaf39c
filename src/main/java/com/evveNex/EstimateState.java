/*
 * Holds a flag, false at creation, and an offset value tied to one DrawSubwayEstimateView.
 */
package com.evveNex;

public final class EstimateState {

    final DrawSubwayEstimateView view;

    boolean enabled;

    double offset;

    public EstimateState(final DrawSubwayEstimateView view) {
        this.view = view;
        enabled = false;
    }
}
