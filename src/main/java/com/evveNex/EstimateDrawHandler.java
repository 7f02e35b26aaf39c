/*
 * Handler that resets the route state of its DrawEstimateView on every message it receives,
 * whatever the message's what code.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

final class EstimateDrawHandler extends Handler {

  final DrawEstimateView estimateView;

  EstimateDrawHandler(DrawEstimateView estimateView) {
    this.estimateView = estimateView;
  }

  @Override
  public void handleMessage(Message msg) {
    estimateView.resetRouteState();
  }

}
