/*
 * Mutable entry that pairs a label and an integer value with a bh series, tied to its
 * ViewGraphWifiRssiAct_5G owner.
 */
package com.evveNex;

import com.artfulbits.aiCharts.b.bh;

public final class ChartSeriesEntry {
    public String label;
    public bh series;
    public int value;

    final ViewGraphWifiRssiAct_5G owner;

    public ChartSeriesEntry(ViewGraphWifiRssiAct_5G owner) {
        this.owner = owner;
    }
}
