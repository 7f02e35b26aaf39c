package com.evveNex;

final class Scan5GRunnable implements Runnable {

  final viewWIFIInfoAct_5G activity5G;

  Scan5GRunnable(viewWIFIInfoAct_5G activity5G) {
    this.activity5G = activity5G;
  }

  /**
   * Delegates to wifiGetProcessing on whatever thread runs this Runnable.
   */
  @Override
  public void run() {
    viewWIFIInfoAct_5G.wifiGetProcessing(activity5G);
  }

}
