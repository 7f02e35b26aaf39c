/*
 * Loops every 3 s; while the screen is resumed, each pass sends empty message 0 to uiHandler.
 */
package com.evveNex;

final class ViewGraphWifiRssi5GRefresh implements Runnable {
    final ViewGraphWifiRssiAct_5G owner;

    ViewGraphWifiRssi5GRefresh(ViewGraphWifiRssiAct_5G owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            if (owner.resumed) {
                owner.uiHandler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            ;
        }
        // Rescheduled outside the try, so an exception never ends the loop; it stops only if the
        // callback is removed.
        owner.handler.postDelayed(this, 3000L);
    }
}
